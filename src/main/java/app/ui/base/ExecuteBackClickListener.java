/*
 * Click handler that forwards the clicked view to the captured activity's executeBack method.
 */
package app.ui.base;

import android.os.CountDownTimer;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class ExecuteBackClickListener implements View.OnClickListener {
    public final BaseActivity activity;

    public ExecuteBackClickListener(BaseActivity baseActivity) {
        this.activity = baseActivity;
    }

    @Override
    public final void onClick(View view) {
        BaseActivity this$0 = this.activity;
        CountDownTimer countDownTimer = BaseActivity.sessionTimer;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // The activity passes its non-null check on every click before executeBack runs.
        this$0.executeBack(view);
    }
}
