/*
 * Observes the loading flag on the RG back confirmation screen. True shows the loading view with
 * an empty message, and false pops the top fragment.
 */
package app.photo.confirm;

import androidx.lifecycle.Observer;

import app.ui.base.BaseActivity;
import br.com.garlebex.roadcardapp.ui.photo.confirm.ConfirmationRgBackActivity;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

public final class RgBackLoadingObserver implements Observer {
    public final ConfirmationRgBackActivity activity;

    public RgBackLoadingObserver(ConfirmationRgBackActivity confirmationRgBackActivity) {
        this.activity = confirmationRgBackActivity;
    }

    @Override
    public final void onChanged(Object it) {
        ConfirmationRgBackActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // A null value is rejected here, before the cast, so the observed data must always hold a
        // Boolean.
        Intrinsics.checkNotNullExpressionValue(it, "isLoading");
        if (((Boolean) it).booleanValue()) {
            activity.showLoading("", false);
        } else {
            activity.popFragment();
        }
    }
}
