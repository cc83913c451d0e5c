/*
 * Dialog listener for the phone confirmation screen: confirming starts the questions screen, while
 * dismissing does nothing.
 */
package app.sms.listeners;

import android.content.Intent;

import app.ui.dialog.AlertDialogHelper;
import br.com.garlebex.roadcardapp.ui.sms.ConfirmPhoneActivity;
import br.com.garlebex.roadcardapp.ui.sms.questions.QuestionsActivity;

public final class QuestionsNavigationListener implements AlertDialogHelper.AlertDialogListener {
    public final ConfirmPhoneActivity activity;

    public QuestionsNavigationListener(ConfirmPhoneActivity confirmPhoneActivity) {
        this.activity = confirmPhoneActivity;
    }

    @Override
    public void onDismiss() {
    }

    @Override
    public void onConfirm() {
        // The activity serves as both the intent's context and the caller of startActivity, and no
        // intent flags are set.
        ConfirmPhoneActivity context = this.activity;
        Intent intent = new Intent(context, QuestionsActivity.class);
        this.activity.startActivity(intent);
    }
}
