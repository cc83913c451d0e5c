/*
 * On click, dismisses the loading dialog, hides the responsible CPF fields and makes the login
 * button visible.
 */
package app.ui.facebook.listeners;

import android.view.View;

import app.ui.dialog.MessageDialog;
import br.com.garlebex.roadcardapp.ui.facebook.LoginFromFacebookActivity;

public final class ShowCpfFormClickListener implements View.OnClickListener {
    public final LoginFromFacebookActivity activity;

    public ShowCpfFormClickListener(LoginFromFacebookActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        LoginFromFacebookActivity activity = this.activity;
        MessageDialog dialog = activity.loadingDialog;
        dialog.dismiss();
        // The fields are hidden before the button is shown, so the form ends with the button
        // visible and no responsible CPF inputs.
        activity.hideCpfResponsibleFields();
        activity.setLoginButtonVisible(true);
    }
}
