/*
 * On confirm, loads the stored RG front and back pictures and draws them side by side into one
 * bitmap, which is saved as rgPicture.jpg. If the activity has a picture, rgBackPicture.jpg is
 * then sent to RG extraction and RgBackConfirmationCallback receives the result. Otherwise
 * saveAndNavigate is called with null. The merge and save always run before the picture check.
 */
package app.photo.confirm;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import app.ui.base.BaseActivity;
import app.selfie.callback.OcrViewModel;
import app.util.PictureStorage;
import br.com.garlebex.roadcardapp.ui.photo.confirm.ConfirmationRgBackActivity;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

public final class RgPictureMergeClickListener implements View.OnClickListener {
    public final ConfirmationRgBackActivity activity;

    public RgPictureMergeClickListener(ConfirmationRgBackActivity confirmationRgBackActivity) {
        this.activity = confirmationRgBackActivity;
    }

    @Override
    public final void onClick(View it) {
        ConfirmationRgBackActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        PictureStorage pictureStorage = PictureStorage.instance;
        String dir = PictureStorage.appDir;
        Bitmap frontPicture = pictureStorage.loadBitmap(Intrinsics.stringPlus(dir, "rgFrontPicture.jpg"), false);
        // Either file failing to load throws here, before anything is drawn or saved.
        Intrinsics.checkNotNull(frontPicture);
        Bitmap backPicture = pictureStorage.loadBitmap(Intrinsics.stringPlus(dir, "rgBackPicture.jpg"), false);
        Intrinsics.checkNotNull(backPicture);
        // Front and back side by side in one picture
        Bitmap mergedPicture = Bitmap.createBitmap(frontPicture.getWidth() + backPicture.getWidth(), frontPicture.getHeight() > backPicture.getHeight() ? frontPicture.getHeight() : backPicture.getHeight(), Bitmap.Config.ARGB_8888);
        // Width is the sum of both widths and height is the larger of the two. For example, a
        // 800x500 front and a 780x520 back give 1580x520. The back is drawn at x=800, and the 20
        // rows below the front keep the new bitmap's initial pixels.
        Canvas canvas = new Canvas(mergedPicture);
        canvas.drawBitmap(frontPicture, 0.0f, 0.0f, (Paint) null);
        canvas.drawBitmap(backPicture, (float) frontPicture.getWidth(), 0.0f, (Paint) null);
        Intrinsics.checkNotNull(mergedPicture);
        Intrinsics.checkNotNullParameter(mergedPicture, "bitmap");
        // Saved before the picture check, so rgPicture.jpg is written even when the flow then
        // navigates with null.
        pictureStorage.savePicture(mergedPicture, activity, "rgPicture.jpg");
        Bitmap pictureBitmap = activity.getPicture();
        if (pictureBitmap == null) {
            activity.saveAndNavigate(null);
            return;
        }
        activity.showLoading("", false);
        OcrViewModel ocrViewModel = activity.ocrViewModel;
        if (ocrViewModel != null) {
            // The file sent for extraction is rgBackPicture.jpg, and the merged rgPicture.jpg is
            // only saved.
            ocrViewModel.extractRg(pictureStorage.getPictureFile("rgBackPicture.jpg"), new RgBackConfirmationCallback(activity));
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("ocrViewModel");
            throw null;
        }
    }
}
