/*
 * Runnable for the SMS check screen. When the activity's pinHelper dialog exists and is not
 * showing, it configures that dialog with defaults and passes a new CountdownStarter to i.c.a.b.a.
 * A null or already showing pinHelper makes it do nothing.
 */
package app.sms.listeners;

import app.ui.dialog.MessageDialog;
import br.com.garlebex.roadcardapp.ui.sms.SmsCheckActivity;

public final class DelayedCheckRunnable implements Runnable {

    public final SmsCheckActivity activity;

    public DelayedCheckRunnable(SmsCheckActivity smsCheckActivity) {
        this.activity = smsCheckActivity;
    }

    @Override
    public final void run() {
        SmsCheckActivity this$0 = this.activity;
        MessageDialog pinHelper = this$0.pinHelper;
        if (pinHelper != null && !pinHelper.isShowing()) {
            MessageDialog.configure$default(pinHelper, null, null, false, 7, null);
            i.c.a.b.a(this$0, null, new CountdownStarter(this$0), 1);
        }
    }
}
