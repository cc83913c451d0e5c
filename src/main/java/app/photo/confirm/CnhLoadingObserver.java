/*
 * Turns a Boolean loading flag into UI changes on the driver's license confirmation screen. True
 * shows the loading view with an empty message, and false pops the top fragment. It behaves the
 * same way as CnhBusyObserver.
 */
package app.photo.confirm;

import androidx.lifecycle.Observer;

import app.ui.base.BaseActivity;
import br.com.garlebex.roadcardapp.ui.photo.confirm.CnhConfirmationActivity;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

public final class CnhLoadingObserver implements Observer {
    public final CnhConfirmationActivity activity;

    public CnhLoadingObserver(CnhConfirmationActivity cnhConfirmationActivity) {
        this.activity = cnhConfirmationActivity;
    }

    @Override
    public final void onChanged(Object it) {
        CnhConfirmationActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Boolean isLoading = (Boolean) it;
        // Throws on a null value, so the source must always publish true or false.
        Intrinsics.checkNotNull(isLoading);
        if (isLoading.booleanValue()) {
            activity.showLoading("", false);
        } else {
            activity.popFragment();
        }
    }
}
