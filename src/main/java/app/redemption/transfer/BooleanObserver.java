package app.redemption.transfer;

import java.util.Objects;

public final class BooleanObserver implements n.s.u_2 {
    public final RedemptionFragment fragment;

    @Override
    public final void a(Object obj) {
        RedemptionFragment redemptionFragment = this.fragment;
        Boolean it = (Boolean) obj;
        r.u.g<Object>[] properties = null;
        // A null emission throws NullPointerException here instead of being treated as false.
        Objects.requireNonNull(it);
        boolean booleanValue = it;
    }

    public BooleanObserver(RedemptionFragment fragment) {
        this.fragment = fragment;
    }

}
