/*
 * Periodic timer task for the code confirmation screen that refreshes a countdown message until a
 * resend is allowed. Each run hops to the UI thread through the Anko async context. There
 * UpdateCountdown formats the activity's remaining time into the dialog. When the countdown
 * reports expiry, the message switches to the resend prompt and the activity's shared timer is
 * cancelled.
 */
package app.sms.listeners;

import android.util.Log;

import app.ui.dialog.MessageDialog;
import br.com.garlebex.roadcardapp.R;
import br.com.garlebex.roadcardapp.ui.sms.ConfirmCodeActivity;

import java.util.Arrays;
import java.util.Timer;
import java.util.TimerTask;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;
import org.jetbrains.anko.AnkoAsyncContext;
import org.jetbrains.anko.AsyncKt;

public final class ResendCodeTimerTask extends TimerTask {
    public final ConfirmCodeActivity activity;
    public final AnkoAsyncContext<ConfirmCodeActivity> asyncContext;
    public final MessageDialog countdownView;
    public final Ref.LongRef delay;

    /** Refreshes the countdown message on the UI thread. */
    public static final class UpdateCountdown extends Lambda<Unit> implements Function1<ConfirmCodeActivity, Unit> {
        public final MessageDialog countdownView;
        public final ConfirmCodeActivity activity;

        @Override
        public Unit invoke(ConfirmCodeActivity it) {
            MessageDialog messageDialog = this.countdownView;
            String string = this.activity.getString(R.string.wait_a_few_minutes);
            Object[] objArr = new Object[1];
            // E.g. 3725 remaining seconds give 1 hour, 2 minutes (125 / 60) and 5 seconds,
            // formatted as "01:02:05" into the wait_a_few_minutes string.
            int remainingSeconds = this.activity.countdown.getRemainingSeconds(false);
            int hours = remainingSeconds / 3600;
            int minutes = remainingSeconds % 3600 / 60;
            int seconds = remainingSeconds % 60;
            objArr[0] = String.format("%02d:%02d:%02d", Arrays.copyOf(new Object[]{hours, minutes, seconds}, 3));
            String format = String.format(string, Arrays.copyOf(objArr, 1));
            messageDialog.updateMessage(format);
            // The countdown text is written first and replaced in the same run once expired, so
            // the dialog ends on the resend text.
            if (this.activity.countdown.isExpired(false)) {
                MessageDialog resendView = this.countdownView;
                String string2 = this.activity.getString(R.string.do_resend_code);
                resendView.updateMessage(string2);
                Timer timer = this.activity.timer;
                if (timer != null) {
                    // The task runs on the activity's timer as scheduled by
                    // StartResendTimerFunction, so cancelling it stops later runs; a null timer is
                    // skipped.
                    timer.cancel();
                }
            }
            Log.i("Testing", "Still counting " + this.activity.timer);
            return Unit.INSTANCE;
        }

        public UpdateCountdown(MessageDialog messageDialog, ConfirmCodeActivity confirmCodeActivity) {
            super(1);
            this.countdownView = messageDialog;
            this.activity = confirmCodeActivity;
        }
    }

    @Override // java.util.TimerTask, java.lang.Runnable
    public void run() {
        // Each run resets the shared delay holder to one second before posting the UI update.
        this.delay.element = 1000L;
        AsyncKt.uiThread(this.asyncContext, new UpdateCountdown(this.countdownView, this.activity));
    }

    public ResendCodeTimerTask(Ref.LongRef delay, AnkoAsyncContext<ConfirmCodeActivity> asyncContext,
            MessageDialog messageDialog, ConfirmCodeActivity confirmCodeActivity) {
        this.delay = delay;
        this.asyncContext = asyncContext;
        this.countdownView = messageDialog;
        this.activity = confirmCodeActivity;
    }
}
