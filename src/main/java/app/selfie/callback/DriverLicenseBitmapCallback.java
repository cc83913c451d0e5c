/*
 * Handles a bitmap captured on the driver license screen. It shows a loading overlay, writes the
 * image through PictureStorage under the fixed name driverLicense.jpg, and then posts
 * DriverLicenseConfirmRunnable to the UI thread.
 */
package app.selfie.callback;

import android.graphics.Bitmap;

import app.camera.preview.actions.CameraController;
import app.ui.base.BaseActivity;
import app.util.PictureStorage;

import br.com.garlebex.roadcardapp.R;
import br.com.garlebex.roadcardapp.ui.photo.takepicture.TakeDriverLicenseActivity;

import kotlin.jvm.internal.Intrinsics;

public final class DriverLicenseBitmapCallback implements CameraController.BitmapCallback {
    public final TakeDriverLicenseActivity activity;

    public DriverLicenseBitmapCallback(TakeDriverLicenseActivity takeDriverLicenseActivity) {
        this.activity = takeDriverLicenseActivity;
    }

    @Override
    public void onBitmapCaptured(Bitmap bitmap) {
        // A null bitmap is ignored, so no overlay is shown and nothing is saved.
        if (bitmap != null) {
            TakeDriverLicenseActivity takeDriverLicenseActivity = this.activity;
            String string = takeDriverLicenseActivity.getString(R.string.loading_label_image);
            Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.loading_label_image)");
            takeDriverLicenseActivity.showLoading(string, false);
            Intrinsics.checkNotNullParameter(bitmap, "bitmap");
            // The save runs synchronously, so the confirm runnable is posted only after
            // savePicture returns.
            PictureStorage.instance.savePicture(bitmap, takeDriverLicenseActivity, "driverLicense.jpg");
            // runOnUiThread runs the runnable at once when called on the UI thread and queues it
            // otherwise.
            takeDriverLicenseActivity.runOnUiThread(new DriverLicenseConfirmRunnable(takeDriverLicenseActivity));
        }
    }
}
