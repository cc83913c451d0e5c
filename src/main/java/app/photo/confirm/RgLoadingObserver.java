/*
 * Observes the loading flag on the RG front confirmation screen. True shows the loading view with
 * an empty message, and false pops the top fragment.
 */
package app.photo.confirm;

import androidx.lifecycle.Observer;

import app.ui.base.BaseActivity;
import br.com.garlebex.roadcardapp.ui.photo.confirm.ConfirmationRgActivity;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

public final class RgLoadingObserver implements Observer {
    public final ConfirmationRgActivity activity;

    public RgLoadingObserver(ConfirmationRgActivity confirmationRgActivity) {
        this.activity = confirmationRgActivity;
    }

    @Override
    public final void onChanged(Object it) {
        ConfirmationRgActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // A null value is rejected before the cast, so only true or false may be published.
        Intrinsics.checkNotNullExpressionValue(it, "isLoading");
        if (((Boolean) it).booleanValue()) {
            activity.showLoading("", false);
        } else {
            activity.popFragment();
        }
    }
}
