/*
 * Click handler for the capture control of the generic documents screen. Each click asks the
 * activity for a new bitmap and hands it a fresh DocumentsGenericBitmapCallback bound to the same
 * activity, which saves the picture and moves on; the clicked view is not used.
 */
package app.selfie.callback;

import android.view.View;

import br.com.garlebex.roadcardapp.ui.photo.takepicture.TakePictureDocumentsGenericActivity;

import kotlin.jvm.internal.Intrinsics;

public final class DocumentsGenericClickListener implements View.OnClickListener {
    public final TakePictureDocumentsGenericActivity activity;

    public DocumentsGenericClickListener(TakePictureDocumentsGenericActivity takePictureDocumentsGenericActivity) {
        this.activity = takePictureDocumentsGenericActivity;
    }

    @Override
    public final void onClick(View view) {
        TakePictureDocumentsGenericActivity takePictureDocumentsGenericActivity = this.activity;
        Intrinsics.checkNotNullParameter(takePictureDocumentsGenericActivity, "this$0");
        takePictureDocumentsGenericActivity.requestBitmap(new DocumentsGenericBitmapCallback(takePictureDocumentsGenericActivity));
    }
}
