/*
 * Each click asks TakeSelfieActivity for a bitmap and passes a new SelfieBitmapCallback bound to
 * that activity, which receives the captured picture. The clicked view is not used.
 */
package app.selfie.callback;

import android.view.View;

import br.com.garlebex.roadcardapp.ui.photo.takepicture.TakeSelfieActivity;

import kotlin.jvm.internal.Intrinsics;

public final class SelfieClickListener implements View.OnClickListener {
    public final TakeSelfieActivity activity;

    public SelfieClickListener(TakeSelfieActivity takeSelfieActivity) {
        this.activity = takeSelfieActivity;
    }

    @Override
    public final void onClick(View view) {
        TakeSelfieActivity takeSelfieActivity = this.activity;
        Intrinsics.checkNotNullParameter(takeSelfieActivity, "this$0");
        takeSelfieActivity.requestBitmap(new SelfieBitmapCallback(takeSelfieActivity));
    }
}
