/*
 * Copies each posted Boolean into the fragment's taxInfoHidden flag. A null value throws
 * NullPointerException before the flag changes, leaving the previous setting in place.
 */
package app.redemption.transfer;

import java.util.Objects;
import androidx.lifecycle.Observer;

public final class RecalculateTaxObserver implements Observer {
    public final RedemptionFragment fragment;

    @Override
    public final void onChanged(Object obj) {
        RedemptionFragment redemptionFragment = this.fragment;
        Boolean it = (Boolean) obj;
        r.u.g<Object>[] properties = null;
        Objects.requireNonNull(it);
        redemptionFragment.taxInfoHidden = it.booleanValue();
    }

    public RecalculateTaxObserver(RedemptionFragment fragment) {
        this.fragment = fragment;
    }

}
