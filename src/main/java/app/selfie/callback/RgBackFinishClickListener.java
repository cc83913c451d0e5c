/*
 * Closes TakePictureRgBackActivity on click by calling finish, which returns to the previous
 * screen on the back stack. Nothing is saved or sent here, and the clicked view is not used.
 */
package app.selfie.callback;

import android.app.Activity;
import android.view.View;

import br.com.garlebex.roadcardapp.ui.photo.takepicture.TakePictureRgBackActivity;

import kotlin.jvm.internal.Intrinsics;

public final class RgBackFinishClickListener implements View.OnClickListener {
    public final TakePictureRgBackActivity activity;

    public RgBackFinishClickListener(TakePictureRgBackActivity takePictureRgBackActivity) {
        this.activity = takePictureRgBackActivity;
    }

    @Override
    public final void onClick(View view) {
        Activity takePictureRgBackActivity = this.activity;
        Intrinsics.checkNotNullParameter(takePictureRgBackActivity, "this$0");
        takePictureRgBackActivity.finish();
    }
}
