/*
 * Shows a one-time registration success message on the login screen. The dialog appears only while
 * the activity's autoLoginEnabled flag is set. The flag is then cleared, so later runs do nothing.
 */
package app.driver.login;

import app.ui.dialog.MessageDialog;

import br.com.garlebex.roadcardapp.R;
import br.com.garlebex.roadcardapp.ui.login.LoginActivity;

public final class RegistrationSuccessRunnable implements Runnable {
    public final LoginActivity activity;

    @Override
    public final void run() {
        if (this.activity.autoLoginEnabled) {
            MessageDialog messageDialog = new MessageDialog();
            String message = this.activity.getString(R.string.data_registered_with_success);
            MessageDialog.showSuccessMessageOptional$default(messageDialog, this.activity, message, false, 4, null);

            this.activity.autoLoginEnabled = false;
        }
    }

    public RegistrationSuccessRunnable(LoginActivity activity) {
        this.activity = activity;
    }
}
