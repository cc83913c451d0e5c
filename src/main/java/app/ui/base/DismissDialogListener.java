/*
 * Click handler that dismisses the activity's dialog if one is set. It then cancels the shared
 * static session timer and calls startSessionTimers on the same activity, so the session countdown
 * starts afresh.
 */
package app.ui.base;

import android.app.Dialog;
import android.os.CountDownTimer;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class DismissDialogListener implements View.OnClickListener {
    public final BaseActivity activity;

    public DismissDialogListener(BaseActivity baseActivity) {
        this.activity = baseActivity;
    }

    @Override
    public final void onClick(View view) {
        BaseActivity this$0 = this.activity;
        CountDownTimer countDownTimer = BaseActivity.sessionTimer;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Dialog dialog = this$0.dialog;
        if (dialog != null) {
            dialog.dismiss();
        }
        CountDownTimer countDownTimer2 = BaseActivity.sessionTimer;
        // sessionTimer is static and may not exist yet, hence the null check before cancelling.
        if (countDownTimer2 != null) {
            countDownTimer2.cancel();
        }
        this$0.startSessionTimers(this$0);
    }
}
