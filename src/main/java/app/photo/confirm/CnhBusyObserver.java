/*
 * Observes a Boolean loading flag for the driver's license confirmation screen. True shows the
 * activity's loading view with an empty message and no second option, and false calls popFragment.
 */
package app.photo.confirm;

import androidx.lifecycle.Observer;

import app.ui.base.BaseActivity;
import br.com.garlebex.roadcardapp.ui.photo.confirm.CnhConfirmationActivity;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

public final class CnhBusyObserver implements Observer {
    public final CnhConfirmationActivity activity;

    public CnhBusyObserver(CnhConfirmationActivity cnhConfirmationActivity) {
        this.activity = cnhConfirmationActivity;
    }

    @Override
    public final void onChanged(Object it) {
        CnhConfirmationActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Boolean isLoading = (Boolean) it;
        // A null value fails this check and throws, so the observed data must never carry null.
        Intrinsics.checkNotNull(isLoading);
        if (isLoading.booleanValue()) {
            activity.showLoading("", false);
        } else {
            activity.popFragment();
        }
    }
}
