/*
 * Click handler for a DialogActivity that dismisses its dialog2 if set, restarts the session
 * timers on the activity and then finishes it.
 */
package app.ui.base;

import android.app.Dialog;
import android.view.View;

import br.com.garlebex.roadcardapp.ui.base.DialogActivity;

import kotlin.jvm.internal.Intrinsics;

public final class FinishClickListener implements View.OnClickListener {
    public final DialogActivity activity;

    public FinishClickListener(DialogActivity dialogActivity) {
        this.activity = dialogActivity;
    }

    @Override
    public final void onClick(View view) {
        DialogActivity this$0 = this.activity;
        int i = DialogActivity.initialValue;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Dialog dialog = this$0.dialog2;
        if (dialog != null) {
            dialog.dismiss();
        }
        // A missing dialog2 is skipped without stopping the timer restart or the finish that
        // follow.
        this$0.startSessionTimers(this$0);
        this$0.finish();
    }
}
