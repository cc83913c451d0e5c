/*
 * Receives the bitmap the camera controller produces after a capture on the generic documents
 * screen. It shows a loading overlay labelled with the loading_label_image string, has the
 * activity save the picture, and then moves the activity to its confirm step.
 */
package app.selfie.callback;

import android.graphics.Bitmap;

import app.camera.preview.actions.CameraController;
import app.ui.base.BaseActivity;

import br.com.garlebex.roadcardapp.R;
import br.com.garlebex.roadcardapp.ui.photo.takepicture.TakePictureDocumentsGenericActivity;

import kotlin.jvm.internal.Intrinsics;

public final class DocumentsGenericBitmapCallback implements CameraController.BitmapCallback {
    public final TakePictureDocumentsGenericActivity activity;

    public DocumentsGenericBitmapCallback(TakePictureDocumentsGenericActivity takePictureDocumentsGenericActivity) {
        this.activity = takePictureDocumentsGenericActivity;
    }

    @Override
    public void onBitmapCaptured(Bitmap bitmap) {
        // A null bitmap ends the capture with no effect: no overlay, no file and no navigation.
        if (bitmap != null) {
            TakePictureDocumentsGenericActivity takePictureDocumentsGenericActivity = this.activity;
            String string = takePictureDocumentsGenericActivity.getString(R.string.loading_label_image);
            Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.loading_label_image)");
            // The overlay is raised before savePictureFile and goToConfirm run, in that order, on
            // the thread that delivered the bitmap.
            takePictureDocumentsGenericActivity.showLoading(string, false);
            takePictureDocumentsGenericActivity.savePictureFile(bitmap);
            takePictureDocumentsGenericActivity.goToConfirm();
        }
    }
}
