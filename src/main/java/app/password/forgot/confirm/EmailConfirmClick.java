/*
 * Yes handler of the e-mail prompt. It starts code verification with isSms false, then dismisses
 * the dialog that is current at click time.
 */
package app.password.forgot.confirm;

import android.view.View;

import app.ui.dialog.MessageDialog;

public final class EmailConfirmClick implements View.OnClickListener {
    public final ContactConfirmation confirmation;

    public EmailConfirmClick(ContactConfirmation contactConfirmation) {
        this.confirmation = contactConfirmation;
    }

    @Override
    public final void onClick(View view) {
        ContactConfirmation contactConfirmation = this.confirmation;
        contactConfirmation.openCodeVerification(false);
        MessageDialog messageDialog = contactConfirmation.dialog;
        // The null check covers a confirmation whose dialog was never set.
        if (messageDialog != null) {
            messageDialog.dismiss();
        }
    }
}
