/*
 * Click handler that dismisses the MessageDialog it holds; SendDocumentsAdapter attaches it to the
 * blocked-send status dialog.
 */
package app.menu;

import android.view.View;

import app.ui.dialog.MessageDialog;

public final class DialogButtonListener implements View.OnClickListener {
    public final MessageDialog dialog;

    public DialogButtonListener(MessageDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        dialog.dismiss();
    }
}
