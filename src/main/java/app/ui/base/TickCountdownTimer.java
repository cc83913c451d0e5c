/*
 * Sixty-second countdown that ticks each second and copies the remaining milliseconds into the
 * activity. When it finishes, it sets them to zero and re-enables back-press handling.
 */
package app.ui.base;

import android.os.CountDownTimer;

public final class TickCountdownTimer extends CountDownTimer {
    public final BaseActivity activity;

    public TickCountdownTimer(BaseActivity baseActivity) {
        super(60000, 1000);
        this.activity = baseActivity;
    }

    @Override // android.os.CountDownTimer
    public void onFinish() {
        BaseActivity baseActivity = this.activity;
        // Zero is written here because the last tick may report a value above zero.
        baseActivity.remainingMillis = 0L;
        baseActivity.setOnBackPressedEnabled(true);
    }

    @Override // android.os.CountDownTimer
    public void onTick(long j) {
        this.activity.remainingMillis = j;
    }
}
