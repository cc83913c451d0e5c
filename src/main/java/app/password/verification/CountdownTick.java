/*
 * Refreshes the wait dialog on each countdown tick. It asks the view model's navigator for the
 * remaining seconds and formats them as HH:MM:SS into the wait_a_few_minutes text. Once the
 * navigator reports expiry, it replaces that text with the resend prompt and cancels the
 * activity's timer, which stops further ticks.
 */
package app.password.verification;

import android.util.Log;

import br.com.garlebex.roadcardapp.R;
import br.com.garlebex.roadcardapp.ui.password.codeVerification.CodeVerificationActivity;

import java.util.Arrays;
import java.util.Timer;

import app.ui.dialog.MessageDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class CountdownTick extends Lambda<Unit> implements Function1<CodeVerificationActivity, Unit> {
    public final MessageDialog $dialog;
    public final CodeVerificationActivity this$0;

    public CountdownTick(MessageDialog dialog, CodeVerificationActivity codeVerificationActivity) {
        super(1);
        this.$dialog = dialog;
        this.this$0 = codeVerificationActivity;
    }

    @Override
    public Unit invoke(CodeVerificationActivity it) {
        MessageDialog messageDialog = this.$dialog;
        String string = this.this$0.getString(R.string.wait_a_few_minutes);
        Object[] objArr = new Object[1];
        int remaining = this.this$0.getViewModel().navigator.getRemainingSeconds(false);
        // Example: 59 seconds gives 00:00:59, and 3600 gives 01:00:00.
        int hours = remaining / 3600;
        int minutes = (remaining % 3600) / 60;
        int seconds = remaining % 60;
        objArr[0] = String.format("%02d:%02d:%02d", Arrays.copyOf(new Object[]{hours, minutes, seconds}, 3));
        String format = String.format(string, Arrays.copyOf(objArr, 1));
        messageDialog.updateMessage(format);
        // The expiry check comes after the time update, so on expiry the resend prompt is the text
        // left showing.
        if (this.this$0.getViewModel().navigator.isExpired(false)) {
            MessageDialog messageDialog2 = this.$dialog;
            String string2 = this.this$0.getString(R.string.do_resend_code);
            messageDialog2.updateMessage(string2);
            // A null timer is skipped; cancel stops later runs of the scheduled CountdownTask.
            Timer timer = this.this$0.timer;
            if (timer != null) {
                timer.cancel();
            }
        }
        Log.i("Testing", "Still counting " + this.this$0.timer);
        return Unit.INSTANCE;
    }
}
