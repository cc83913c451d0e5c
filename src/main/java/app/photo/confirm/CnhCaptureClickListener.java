/*
 * Handles the confirm click on the driver's license screen. When a picture is present, the stored
 * driverLicense.jpg file is sent to OCR as a "cnh" document and the result is routed to
 * CnhExtractCallback. With no picture, the resume screen opens at once with no extracted data.
 */
package app.photo.confirm;

import android.graphics.Bitmap;
import android.view.View;

import app.ui.base.BaseActivity;
import app.selfie.callback.OcrViewModel;
import app.util.PictureStorage;
import br.com.garlebex.roadcardapp.ui.photo.confirm.CnhConfirmationActivity;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

public final class CnhCaptureClickListener implements View.OnClickListener {
    public final CnhConfirmationActivity activity;

    public CnhCaptureClickListener(CnhConfirmationActivity cnhConfirmationActivity) {
        this.activity = cnhConfirmationActivity;
    }

    @Override
    public final void onClick(View it) {
        CnhConfirmationActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Bitmap pictureBitmap = activity.pictureBitmap;
        // The in-memory bitmap only decides whether OCR runs. The file sent is the one
        // PictureStorage returns for driverLicense.jpg.
        if (pictureBitmap == null) {
            activity.openDriverLicenseResume(null);
            return;
        }
        // Loading is shown before the asynchronous extraction starts, and the result arrives later
        // through CnhExtractCallback.
        activity.showLoading("", false);
        activity.getOcrViewModel().extractDocument(PictureStorage.instance.getPictureFile("driverLicense.jpg"), "cnh", new CnhExtractCallback(activity));
    }
}
