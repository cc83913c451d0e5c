package app.password.create;

import br.com.garlebex.roadcardapp.R;
import br.com.garlebex.roadcardapp.ui.password.createPassword.NewPasswordActivity;

import app.ui.dialog.MessageDialog;

import kotlin.jvm.internal.Intrinsics;

/**
 * Adds the login button to a dialog that already shows the success message. It is posted, so it
 * runs after the message is inflated.
 */
public final class ShowLoginButtonRunnable implements Runnable {
    public final MessageDialog dialog;
    public final NewPasswordActivity activity;

    public ShowLoginButtonRunnable(MessageDialog messageDialog, NewPasswordActivity newPasswordActivity) {
        this.dialog = messageDialog;
        this.activity = newPasswordActivity;
    }

    /**
     * The button is labelled with btn_login and opens LoginActivity through GoToLoginListener.
     */
    @Override
    public final void run() {
        NewPasswordActivity.Companion companion = NewPasswordActivity.Companion;
        MessageDialog messageDialog = this.dialog;
        NewPasswordActivity newPasswordActivity = this.activity;
        Intrinsics.checkNotNullParameter(messageDialog, "$dialog");
        Intrinsics.checkNotNullParameter(newPasswordActivity, "this$0");
        MessageDialog.configure$default(messageDialog, new GoToLoginListener(newPasswordActivity), newPasswordActivity.getString(R.string.btn_login), false, 4, null);
    }
}
