/*
 * Starts a driver license capture on each click. It asks the activity for a bitmap and passes a
 * new DriverLicenseBitmapCallback, which stores the image and leads to the confirm step; the
 * clicked view itself is ignored.
 */
package app.selfie.callback;

import android.view.View;

import br.com.garlebex.roadcardapp.ui.photo.takepicture.TakeDriverLicenseActivity;

import kotlin.jvm.internal.Intrinsics;

public final class DriverLicenseClickListener implements View.OnClickListener {
    public final TakeDriverLicenseActivity activity;

    public DriverLicenseClickListener(TakeDriverLicenseActivity takeDriverLicenseActivity) {
        this.activity = takeDriverLicenseActivity;
    }

    @Override
    public final void onClick(View view) {
        TakeDriverLicenseActivity takeDriverLicenseActivity = this.activity;
        Intrinsics.checkNotNullParameter(takeDriverLicenseActivity, "this$0");
        takeDriverLicenseActivity.requestBitmap(new DriverLicenseBitmapCallback(takeDriverLicenseActivity));
    }
}
