/*
 * Asks the driver to confirm cancelling by showing a message dialog over the confirmation
 * activity. The dialog's first button clears pictures and goes to the public home through
 * PublicHomeClickListener. Its second button only closes the dialog.
 */
package app.registration;

import android.view.LayoutInflater;
import android.view.View;

import app.ui.dialog.MessageDialog;
import br.com.garlebex.roadcardapp.R;
import br.com.garlebex.roadcardapp.ui.registration.ConfirmRegistrationActivity;
import kotlin.jvm.internal.Intrinsics;

/**
 * {@link View.OnClickListener} for Cancel click event in {@link ConfirmRegistrationActivity}.
 */
public final class CancelClickListener implements View.OnClickListener {
    public final ConfirmRegistrationActivity activity;

    public CancelClickListener(ConfirmRegistrationActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        ConfirmRegistrationActivity activity = this.activity;
        ConfirmRegistrationActivity.Companion companion = ConfirmRegistrationActivity.Companion;
        Intrinsics.checkNotNullParameter(activity, "this$0");

        MessageDialog dialogUtil = new MessageDialog();
        // The text comes from a string resource, so it follows the device locale.
        String messageText = activity.getString(R.string.are_you_sure_cancel_action);
        Intrinsics.checkNotNullExpressionValue(messageText, "getString(R.string.are_you_sure_cancel_action)");
        LayoutInflater inflater = activity.getLayoutInflater();
        Intrinsics.checkNotNullExpressionValue(inflater, "layoutInflater");
        dialogUtil.inflateMessage(activity, messageText, inflater);
        // The same dialog instance goes to DialogDismissClickListener, so that button closes
        // exactly this dialog and nothing else.
        MessageDialog.setButtonsOptional$default(dialogUtil, new PublicHomeClickListener(activity), new DialogDismissClickListener(dialogUtil), null, null, 12, null);
    }
}
