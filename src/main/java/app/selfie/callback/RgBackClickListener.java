/*
 * Each click asks TakePictureRgBackActivity for a bitmap and passes it a new RgBackPictureCallback
 * bound to that activity, which then receives the captured picture. The clicked view is not used.
 */
package app.selfie.callback;

import android.view.View;

import br.com.garlebex.roadcardapp.ui.photo.takepicture.TakePictureRgBackActivity;

import kotlin.jvm.internal.Intrinsics;

public final class RgBackClickListener implements View.OnClickListener {
    public final TakePictureRgBackActivity activity;

    public RgBackClickListener(TakePictureRgBackActivity takePictureRgBackActivity) {
        this.activity = takePictureRgBackActivity;
    }

    @Override
    public final void onClick(View view) {
        TakePictureRgBackActivity takePictureRgBackActivity = this.activity;
        Intrinsics.checkNotNullParameter(takePictureRgBackActivity, "this$0");
        takePictureRgBackActivity.requestBitmap(new RgBackPictureCallback(takePictureRgBackActivity));
    }
}
