/*
 * Each click asks TakePictureRgActivity for a bitmap, with a new RgFrontPictureCallback bound to
 * that activity as the receiver of the captured picture. The clicked view is not used.
 */
package app.selfie.callback;

import android.view.View;

import br.com.garlebex.roadcardapp.ui.photo.takepicture.TakePictureRgActivity;

import kotlin.jvm.internal.Intrinsics;

public final class RgClickListener implements View.OnClickListener {
    public final TakePictureRgActivity activity;

    public RgClickListener(TakePictureRgActivity takePictureRgActivity) {
        this.activity = takePictureRgActivity;
    }

    @Override
    public final void onClick(View view) {
        TakePictureRgActivity takePictureRgActivity = this.activity;
        Intrinsics.checkNotNullParameter(takePictureRgActivity, "this$0");
        takePictureRgActivity.requestBitmap(new RgFrontPictureCallback(takePictureRgActivity));
    }
}
