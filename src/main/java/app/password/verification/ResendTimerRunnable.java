/*
 * Starts the resend countdown once the wait dialog exists and is not showing. It configures the
 * activity's MessageDialog through configure$default. It then passes a StartCountdownBlock for
 * this activity to i.c.a.b.a. A null dialog, or one already showing, makes the run do nothing.
 */
package app.password.verification;

import br.com.garlebex.roadcardapp.ui.password.codeVerification.CodeVerificationActivity;

import app.ui.dialog.MessageDialog;

public final class ResendTimerRunnable implements Runnable {
    public final CodeVerificationActivity activity;

    public ResendTimerRunnable(CodeVerificationActivity codeVerificationActivity) {
        this.activity = codeVerificationActivity;
    }

    @Override
    public final void run() {
        CodeVerificationActivity codeVerificationActivity = this.activity;
        MessageDialog messageDialog = codeVerificationActivity.messageDialog;
        if (messageDialog != null && !messageDialog.isShowing()) {
            MessageDialog.configure$default(messageDialog, null, null, false, 7, null);
            i.c.a.b.a(codeVerificationActivity, null, new StartCountdownBlock(codeVerificationActivity), 1);
        }
    }
}
