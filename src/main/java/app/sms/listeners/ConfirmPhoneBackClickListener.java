/*
 * Handles the back button on the phone confirmation screen, choosing between two exits based on
 * the activity's alreadyRegistered flag.
 */
package app.sms.listeners;

import android.view.View;

import app.util.PreferencesKt;
import app.ui.dialog.AlertDialogHelper;
import br.com.garlebex.roadcardapp.R;
import br.com.garlebex.roadcardapp.data.model.Login;
import br.com.garlebex.roadcardapp.ui.sms.ConfirmPhoneActivity;

public final class ConfirmPhoneBackClickListener implements View.OnClickListener {
    public final ConfirmPhoneActivity activity;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ConfirmPhoneActivity activity = this.activity;
        Boolean moreRestricted = activity.alreadyRegistered;
        // When alreadyRegistered is true, the activity stays open and a confirmation dialog is
        // shown instead; confirming it opens the questions screen through
        // QuestionsNavigationListener.
        if (moreRestricted) {
            String message = activity.getString(R.string.msg_confirm_change_phone);
            AlertDialogHelper.show(activity,
                    new AlertDialogHelper.AlertDialogConfig(activity.getString(R.string.attention_title), message, 0,
                            activity.getString(R.string.ok), activity.getString(R.string.back), null, true, false),
                    new QuestionsNavigationListener(activity));
        } else {
            // Otherwise the stored login is overwritten with one whose cpf is empty, so the saved
            // login no longer carries the previous cpf once this screen closes.
            Login login = new Login();
            login.setCpf("");
            PreferencesKt.saveLogin(activity, login);
            activity.finish();
        }
    }

    public ConfirmPhoneBackClickListener(ConfirmPhoneActivity confirmPhoneActivity) {
        this.activity = confirmPhoneActivity;
    }
}
