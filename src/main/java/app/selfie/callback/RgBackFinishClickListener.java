package app.selfie.callback;

import android.app.Activity;
import android.view.View;

import br.com.garlebex.roadcardapp.ui.photo.takepicture.TakePictureRgBackActivity;

import r.r.c.j;

public final class RgBackFinishClickListener implements View.OnClickListener {
    public final TakePictureRgBackActivity activity;

    public RgBackFinishClickListener(TakePictureRgBackActivity takePictureRgBackActivity) {
        this.activity = takePictureRgBackActivity;
    }

    @Override
    public final void onClick(View view) {
        Activity takePictureRgBackActivity = this.activity;
        j.e(takePictureRgBackActivity, "this$0");
        // Closes the back-side screen without capturing, so this listener saves nothing.
        takePictureRgBackActivity.finish();
    }
}
