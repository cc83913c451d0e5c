/*
 * Closes a message dialog and then pops the activity's top fragment; LoginResultObserver builds
 * one of these for the dialog it shows after a failed login.
 */
package app.ui.facebook.listeners;

import android.view.View;

import app.ui.dialog.MessageDialog;
import br.com.garlebex.roadcardapp.ui.facebook.LoginFromFacebookActivity;

public final class DialogDismissClickListener implements View.OnClickListener {
    public final MessageDialog dialogUtil;
    public final LoginFromFacebookActivity activity;

    public DialogDismissClickListener(MessageDialog dialogUtil, LoginFromFacebookActivity activity) {
        this.dialogUtil = dialogUtil;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Only the dialog captured at construction is dismissed, so each listener closes its own
        // dialog and no other.
        dialogUtil.dismiss();
        activity.popFragment();
    }
}
