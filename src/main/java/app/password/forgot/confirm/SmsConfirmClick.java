/*
 * Yes handler of the SMS prompt. It starts code verification with isSms true, then dismisses the
 * dialog that is current at click time.
 */
package app.password.forgot.confirm;

import android.view.View;

import app.ui.dialog.MessageDialog;

public final class SmsConfirmClick implements View.OnClickListener {
    public final ContactConfirmation confirmation;

    public SmsConfirmClick(ContactConfirmation contactConfirmation) {
        this.confirmation = contactConfirmation;
    }

    @Override
    public final void onClick(View view) {
        ContactConfirmation contactConfirmation = this.confirmation;
        contactConfirmation.openCodeVerification(true);
        MessageDialog messageDialog = contactConfirmation.dialog;
        // The null check covers a confirmation whose dialog was never set.
        if (messageDialog != null) {
            messageDialog.dismiss();
        }
    }
}
