/*
 * Confirm click for the RG front picture. With a picture, the stored rgFrontPicture.jpg is sent to
 * the OCR view model's RG extraction, and RgConfirmationCallback receives the result. Without one,
 * saveAndNavigate is called with null.
 */
package app.photo.confirm;

import android.graphics.Bitmap;
import android.view.View;

import app.ui.base.BaseActivity;
import app.selfie.callback.OcrViewModel;
import app.util.PictureStorage;
import br.com.garlebex.roadcardapp.ui.photo.confirm.ConfirmationRgActivity;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

public final class RgFrontClickListener implements View.OnClickListener {
    public final ConfirmationRgActivity activity;

    public RgFrontClickListener(ConfirmationRgActivity confirmationRgActivity) {
        this.activity = confirmationRgActivity;
    }

    @Override
    public final void onClick(View it) {
        ConfirmationRgActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Bitmap pictureBitmap = activity.getPicture();
        // With no picture, no OCR request is made and navigation goes ahead with null data.
        if (pictureBitmap == null) {
            activity.saveAndNavigate(null);
            return;
        }
        activity.showLoading("", false);
        OcrViewModel ocrViewModel = activity.ocrViewModel;
        // ocrViewModel must be set before the click. When it is not, this throws after the loading
        // view is already showing.
        if (ocrViewModel != null) {
            ocrViewModel.extractRg(PictureStorage.instance.getPictureFile("rgFrontPicture.jpg"), new RgConfirmationCallback(activity));
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("ocrViewModel");
            throw null;
        }
    }
}
