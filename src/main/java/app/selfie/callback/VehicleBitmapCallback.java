/*
 * Handles a bitmap captured on the vehicle document screen. It shows a loading overlay, writes the
 * image through PictureStorage under the fixed name documentPicture.jpg, and then posts
 * VehicleDocumentConfirmRunnable to the UI thread.
 */
package app.selfie.callback;

import android.graphics.Bitmap;

import app.camera.preview.actions.CameraController;
import app.ui.base.BaseActivity;
import app.util.PictureStorage;

import br.com.garlebex.roadcardapp.R;
import br.com.garlebex.roadcardapp.ui.photo.takepicture.TakeVehicleDocumentActivity;

import kotlin.jvm.internal.Intrinsics;

public final class VehicleBitmapCallback implements CameraController.BitmapCallback {
    public final TakeVehicleDocumentActivity activity;

    public VehicleBitmapCallback(TakeVehicleDocumentActivity takeVehicleDocumentActivity) {
        this.activity = takeVehicleDocumentActivity;
    }

    @Override
    public void onBitmapCaptured(Bitmap bitmap) {
        // A null bitmap is ignored, so no overlay is shown and no file is written.
        if (bitmap != null) {
            TakeVehicleDocumentActivity takeVehicleDocumentActivity = this.activity;
            String string = takeVehicleDocumentActivity.getString(R.string.loading_label_image);
            Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.loading_label_image)");
            takeVehicleDocumentActivity.showLoading(string, false);
            Intrinsics.checkNotNullParameter(bitmap, "bitmap");
            // The save is synchronous, so the confirm runnable is posted only once savePicture has
            // returned.
            PictureStorage.instance.savePicture(bitmap, takeVehicleDocumentActivity, "documentPicture.jpg");
            // runOnUiThread executes the runnable immediately when already on the UI thread and
            // queues it otherwise.
            takeVehicleDocumentActivity.runOnUiThread(new VehicleDocumentConfirmRunnable(takeVehicleDocumentActivity));
        }
    }
}
