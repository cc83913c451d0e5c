/*
 * Waits on a background context until the given activity is in the resumed state, giving up after
 * about three seconds. The stored callback is handed to the async context, wrapped in
 * RunActionFunction, only when the activity was resumed in time. The class is a one-argument
 * Kotlin function object, so it runs when invoked with an AnkoAsyncContext.
 */
package app.ui.base;

import android.os.CountDownTimer;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;

import java.util.Calendar;
import java.util.concurrent.TimeUnit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

import org.jetbrains.anko.AnkoAsyncContext;

public final class AsyncWaitFunction extends Lambda<Unit> implements Function1<AnkoAsyncContext<BaseActivity>, Unit> {
    public final BaseActivity $activity;
    /**
     * Run only when the activity is resumed within the wait window, not when the wait runs out.
     */
    public final Function0<Unit> $onTimeout;

    public AsyncWaitFunction(BaseActivity baseActivity, Function0<Unit> function0) {
        super(1);
        this.$activity = baseActivity;
        this.$onTimeout = function0;
    }

    @Override // kotlin.jvm.functions.Function1
    public Unit invoke(AnkoAsyncContext<BaseActivity> aVar) {
        AnkoAsyncContext<BaseActivity> doAsync = aVar;
        Intrinsics.checkNotNullParameter(doAsync, "$this$doAsync");
        ComponentActivity activity = this.$activity;
        CountDownTimer countDownTimer = BaseActivity.sessionTimer;
        Calendar initialTime = Calendar.getInstance();
        boolean resumed;
        // Busy-waits until three seconds have passed or the activity is resumed
        while (true) {
            Calendar now = Calendar.getInstance();
            resumed = false;
            int elapsedSeconds;
            try {
                // toSeconds truncates, so 2,999 ms gives 2 and the loop keeps going, while 3,000
                // ms gives 3 and ends it.
                elapsedSeconds = (int) TimeUnit.MILLISECONDS.toSeconds(now.getTimeInMillis() - initialTime.getTimeInMillis());
            } catch (Exception e) {
                e.printStackTrace();
                // If the subtraction or conversion throws, elapsed time counts as zero and the
                // wait goes on.
                elapsedSeconds = 0;
            }
            if (3 - elapsedSeconds <= 0) {
                break;
            }
            // Lifecycle states are ordered, so at least RESUMED matches only the resumed state
            // itself.
            if (((LifecycleRegistry) activity.getLifecycle()).getCurrentState().compareTo(Lifecycle.State.RESUMED) >= 0) {
                resumed = true;
            }
            if (resumed) {
                break;
            }
        }
        // After a timeout resumed is false, and the callback is never run.
        if (resumed) {
            i.c.a.b.b(doAsync, new RunActionFunction(this.$onTimeout));
        }
        return Unit.INSTANCE;
    }
}
