/*
 * Closes TakeSelfieActivity on click by calling finish, with no picture saved or sent by this
 * handler. The view passed to onClick is not read.
 */
package app.selfie.callback;

import android.app.Activity;
import android.view.View;

import br.com.garlebex.roadcardapp.ui.photo.takepicture.TakeSelfieActivity;

import kotlin.jvm.internal.Intrinsics;

public final class SelfieFinishClickListener implements View.OnClickListener {
    public final TakeSelfieActivity activity;

    public SelfieFinishClickListener(TakeSelfieActivity takeSelfieActivity) {
        this.activity = takeSelfieActivity;
    }

    @Override
    public final void onClick(View view) {
        Activity takeSelfieActivity = this.activity;
        Intrinsics.checkNotNullParameter(takeSelfieActivity, "this$0");
        takeSelfieActivity.finish();
    }
}
