/*
 * Sixty-second countdown that ticks once per second and only logs while running. When it ends, it
 * dismisses the activity's dialog unless the screen is finishing. It then sets timerFinished on
 * the activity and calls its onResume directly.
 */
package app.ui.base;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.CountDownTimer;
import android.util.Log;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import kotlin.jvm.internal.Intrinsics;

public final class SessionCountdownTimer extends CountDownTimer {
    public final BaseActivity activity;
    public final Context context;

    public SessionCountdownTimer(Context context, BaseActivity baseActivity) {
        super(60000, 1000);
        this.context = context;
        this.activity = baseActivity;
    }

    @Override // android.os.CountDownTimer
    public void onFinish() {
        try {
            cancel();
            Log.e("TIMER", "DONE SECOND TIME-----------------------------LoginActivity");
            // The context is cast to Activity. A non-Activity context throws here and, like any
            // other exception in this block, lands in the catch below and is recorded to
            // Crashlytics under a custom key.
            if (!((Activity) this.context).isFinishing()) {
                Dialog dialog = this.activity.dialog;
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
            BaseActivity baseActivity = this.activity;
            baseActivity.timerFinished = true;
            baseActivity.onResume();
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().setCustomKey("BaseActivity", "dialogInfoSession() -> onFinish() ");
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    @Override // android.os.CountDownTimer
    public void onTick(long j) {
        // Logs whole seconds left; for example, 59,500 ms remaining logs 59.
        Log.e("TIMER", Intrinsics.stringPlus("START SECOND TIME-----------------------------", Long.valueOf(j / 1000)));
    }
}
