/*
 * On click, dismisses the activity's loading dialog, hides the password section and hides the
 * login button. This leaves the same visibility as a failed first-access lookup.
 */
package app.ui.facebook.listeners;

import android.view.View;
import android.widget.LinearLayout;

import app.ui.dialog.MessageDialog;
import br.com.garlebex.roadcardapp.R;
import br.com.garlebex.roadcardapp.ui.facebook.LoginFromFacebookActivity;

public final class HidePasswordClickListener implements View.OnClickListener {
    public final LoginFromFacebookActivity activity;

    public HidePasswordClickListener(LoginFromFacebookActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        LoginFromFacebookActivity activity = this.activity;
        // Uses the activity's shared loadingDialog field rather than creating a dialog, so it
        // closes whatever that field currently holds.
        MessageDialog dialog = activity.loadingDialog;
        dialog.dismiss();
        ((LinearLayout) activity.findViewById(R.id.passwordLayout)).setVisibility(View.GONE);
        activity.setLoginButtonVisible(false);
    }
}
