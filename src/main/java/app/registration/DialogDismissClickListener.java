/*
 * Closes the given message dialog when its button is tapped and leaves the confirmation activity
 * as it was. CancelClickListener uses it for the second button of its dialog.
 */
package app.registration;

import android.view.View;

import app.ui.dialog.MessageDialog;
import br.com.garlebex.roadcardapp.ui.registration.ConfirmRegistrationActivity;
import kotlin.jvm.internal.Intrinsics;

/**
 * {@link View.OnClickListener} for Dismiss click event in {@link ConfirmRegistrationActivity}.
 */
public final class DialogDismissClickListener implements View.OnClickListener {
    /**
     * The exact dialog instance whose button this listener is attached to.
     */
    public final MessageDialog dialog;

    public DialogDismissClickListener(MessageDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        MessageDialog dialog = this.dialog;
        ConfirmRegistrationActivity.Companion companion = ConfirmRegistrationActivity.Companion;
        Intrinsics.checkNotNullParameter(dialog, "$dialogUtil");
        dialog.dismiss();
    }
}
