/*
 * Redraws the countdown dialog from the activity's counterTime on each tick and stops the timer
 * once the wait is over. The remaining seconds are read with false, so no new window is started,
 * then formatted as HH:MM:SS into the wait_a_few_minutes template and written to the dialog. When
 * counterTime reports expiry, the message switches to do_resend_code and pinTimer is cancelled.
 */
package app.sms.listeners;

import android.util.Log;

import app.ui.dialog.MessageDialog;
import br.com.garlebex.roadcardapp.ui.sms.SmsCheckActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import java.util.Arrays;
import java.util.Timer;

public final class CountdownUpdater extends Lambda<Unit> implements Function1<SmsCheckActivity, Unit> {
    public final MessageDialog countdownView;
    public final SmsCheckActivity activity;

    public CountdownUpdater(MessageDialog countdownView, SmsCheckActivity activity) {
        super(1);
        this.countdownView = countdownView;
        this.activity = activity;
    }

    @Override
    public Unit invoke(SmsCheckActivity smsCheckActivity) {
        MessageDialog messageDialog = this.countdownView;
        String string = this.activity.getString(br.com.garlebex.roadcardapp.R.string.wait_a_few_minutes);
        Object[] objArr = new Object[1];
        int time = this.activity.counterTime.getRemainingSeconds(false);
        // For example, 185 seconds gives 0 hours, 3 minutes and 5 seconds, shown as 00:03:05.
        int H = (time) / 3600;
        int M = (time % 3600) / 60;
        int S = (time % 60);

        objArr[0] = String.format("%02d:%02d:%02d", Arrays.copyOf(new Object[]{H, M, S}, 3));

        String format = String.format(string, Arrays.copyOf(objArr, 1));
        messageDialog.updateMessage(format);
        // The expiry check reads the clock again, so this second reading decides the final text.
        if (this.activity.counterTime.isExpired(false)) {
            String string2 = this.activity.getString(br.com.garlebex.roadcardapp.R.string.do_resend_code);
            this.countdownView.updateMessage(string2);

            Timer timer = this.activity.pinTimer;
            if(timer != null) {
                timer.cancel();
            }
        }
        Log.i("Testing", "Still counting " + this.activity.pinTimer);
        return Unit.INSTANCE;
    }
}
