package app.redemption.transfer;

import java.util.Objects;

public final class RecalculateTaxObserver implements n.s.u_2 {
    public final RedemptionFragment fragment;

    @Override
    public final void a(Object obj) {
        RedemptionFragment redemptionFragment = this.fragment;
        Boolean it = (Boolean) obj;
        r.u.g<Object>[] properties = null;
        // A null emission throws here. Otherwise the flag is copied unchanged into taxInfoHidden.
        Objects.requireNonNull(it);
        redemptionFragment.taxInfoHidden = it.booleanValue();
    }

    public RecalculateTaxObserver(RedemptionFragment fragment) {
        this.fragment = fragment;
    }

}
