/*
 * Confirm click for the vehicle document step of the generic screen. With a picture, the stored
 * documentPicture.jpg is sent to OCR as "crlv" and CrlvExtractCallback forwards the result.
 * Without one, openVehicleDocumentResume is called with null.
 */
package app.photo.confirm;

import android.graphics.Bitmap;
import android.view.View;

import app.ui.base.BaseActivity;
import app.util.PictureStorage;
import br.com.garlebex.roadcardapp.ui.photo.confirm.ConfirmPictureDocumentsGenericActivity;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

public final class DocumentPictureClickListener implements View.OnClickListener {
    public final ConfirmPictureDocumentsGenericActivity activity;

    public DocumentPictureClickListener(ConfirmPictureDocumentsGenericActivity confirmPictureDocumentsGenericActivity) {
        this.activity = confirmPictureDocumentsGenericActivity;
    }

    @Override
    public final void onClick(View it) {
        ConfirmPictureDocumentsGenericActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Bitmap pictureBitmap = activity.pictureBitmap;
        // The in-memory bitmap only gates the request, and the stored documentPicture.jpg file is
        // what gets uploaded.
        if (pictureBitmap == null) {
            activity.openVehicleDocumentResume(null);
            return;
        }
        // Loading is shown before the asynchronous extraction, and its result comes back through
        // CrlvExtractCallback.
        activity.showLoading("", false);
        activity.getOcrViewModel().extractDocument(PictureStorage.instance.getPictureFile("documentPicture.jpg"), "crlv", new CrlvExtractCallback(activity));
    }
}
