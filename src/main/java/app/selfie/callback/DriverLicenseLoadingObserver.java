/*
 * Mirrors a boolean loading flag from LiveData onto the driver license activity. True shows the
 * base activity's loading overlay with an empty label, and false hides it again.
 */
package app.selfie.callback;

import app.ui.base.BaseActivity;
import br.com.garlebex.roadcardapp.ui.photo.takepicture.TakeDriverLicenseActivity;

import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;

public final class DriverLicenseLoadingObserver implements Observer {
    public final TakeDriverLicenseActivity activity;

    public DriverLicenseLoadingObserver(TakeDriverLicenseActivity takeDriverLicenseActivity) {
        this.activity = takeDriverLicenseActivity;
    }

    @Override
    public final void onChanged(Object value) {
        BaseActivity baseActivity = this.activity;
        // The value must be a non-null Boolean: another type fails this cast, and null fails the
        // check below with an exception.
        Boolean isLoading = (Boolean) value;
        Intrinsics.checkNotNullParameter(baseActivity, "this$0");
        Intrinsics.checkNotNullExpressionValue(isLoading, "isLoading");
        if (isLoading) {
            baseActivity.showLoading("", false);
        } else {
            baseActivity.hideLoading();
        }
    }
}
