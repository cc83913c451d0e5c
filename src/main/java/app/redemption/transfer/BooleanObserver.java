/*
 * Reacts to a Boolean value for the redemption screen: a null value throws NullPointerException,
 * and a non-null one is unboxed into a local.
 */
package app.redemption.transfer;

import java.util.Objects;
import androidx.lifecycle.Observer;

public final class BooleanObserver implements Observer {
    public final RedemptionFragment fragment;

    @Override
    public final void onChanged(Object obj) {
        RedemptionFragment redemptionFragment = this.fragment;
        Boolean it = (Boolean) obj;
        r.u.g<Object>[] properties = null;
        Objects.requireNonNull(it);
        boolean booleanValue = it;
    }

    public BooleanObserver(RedemptionFragment fragment) {
        this.fragment = fragment;
    }

}
