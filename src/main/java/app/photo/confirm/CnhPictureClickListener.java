/*
 * Confirm click for the driver's license step of the generic document screen. With a picture,
 * driverLicense.jpg is sent to OCR as "cnh" and GenericExtractCallback forwards the result.
 * Without one, openDriverLicenseResume is called with null and no request is made.
 */
package app.photo.confirm;

import android.graphics.Bitmap;
import android.view.View;

import app.ui.base.BaseActivity;
import app.util.PictureStorage;
import br.com.garlebex.roadcardapp.ui.photo.confirm.ConfirmPictureDocumentsGenericActivity;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

public final class CnhPictureClickListener implements View.OnClickListener {
    public final ConfirmPictureDocumentsGenericActivity activity;

    public CnhPictureClickListener(ConfirmPictureDocumentsGenericActivity confirmPictureDocumentsGenericActivity) {
        this.activity = confirmPictureDocumentsGenericActivity;
    }

    @Override
    public final void onClick(View it) {
        ConfirmPictureDocumentsGenericActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Bitmap pictureBitmap = activity.pictureBitmap;
        // The bitmap only gates the request, and the uploaded data is read from the stored
        // driverLicense.jpg file.
        if (pictureBitmap == null) {
            activity.openDriverLicenseResume(null);
            return;
        }
        // Shown before the asynchronous call, with the outcome delivered to
        // GenericExtractCallback.
        activity.showLoading("", false);
        activity.getOcrViewModel().extractDocument(PictureStorage.instance.getPictureFile("driverLicense.jpg"), "cnh", new GenericExtractCallback(activity));
    }
}
