/*
 * Handles the decline choice in the terms dialog. The click dismisses the dialog and then finishes
 * the terms-of-use activity.
 */
package app.termsofuse;

import android.app.Activity;
import android.view.View;

import br.com.garlebex.roadcardapp.ui.termsofuse.TermsOfUseActivity;

import app.ui.dialog.MessageDialog;

public final class DialogDismissFinishListener implements View.OnClickListener {

    public final MessageDialog dialog;
    public final TermsOfUseActivity activity;

    public DialogDismissFinishListener(MessageDialog dialog, TermsOfUseActivity activity) {
        super();
        this.dialog = dialog;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        MessageDialog dialog = this.dialog;
        Activity activity = this.activity;
        dialog.dismiss();
        // The dialog is dismissed first, so its window is gone before the activity that hosts it
        // finishes.
        activity.finish();
    }
}
