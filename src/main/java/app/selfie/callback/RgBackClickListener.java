package app.selfie.callback;

import android.view.View;

import br.com.garlebex.roadcardapp.ui.photo.takepicture.TakePictureRgBackActivity;

import r.r.c.j;

public final class RgBackClickListener implements View.OnClickListener {
    public final TakePictureRgBackActivity activity;

    public RgBackClickListener(TakePictureRgBackActivity takePictureRgBackActivity) {
        this.activity = takePictureRgBackActivity;
    }

    @Override
    public final void onClick(View view) {
        TakePictureRgBackActivity takePictureRgBackActivity = this.activity;
        j.e(takePictureRgBackActivity, "this$0");
        // Each click passes a fresh callback bound to this activity, which handles the captured
        // back-side bitmap.
        takePictureRgBackActivity.requestBitmap(new RgBackPictureCallback(takePictureRgBackActivity));
    }
}
