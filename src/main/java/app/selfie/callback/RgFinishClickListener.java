/*
 * Closes TakePictureRgActivity on click by calling finish, leaving the screen without saving or
 * sending anything. The view passed to onClick plays no part in this.
 */
package app.selfie.callback;

import android.app.Activity;
import android.view.View;

import br.com.garlebex.roadcardapp.ui.photo.takepicture.TakePictureRgActivity;

import kotlin.jvm.internal.Intrinsics;

public final class RgFinishClickListener implements View.OnClickListener {
    public final TakePictureRgActivity activity;

    public RgFinishClickListener(TakePictureRgActivity takePictureRgActivity) {
        this.activity = takePictureRgActivity;
    }

    @Override
    public final void onClick(View view) {
        Activity takePictureRgActivity = this.activity;
        Intrinsics.checkNotNullParameter(takePictureRgActivity, "this$0");
        takePictureRgActivity.finish();
    }
}
