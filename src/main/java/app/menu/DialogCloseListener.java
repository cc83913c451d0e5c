/*
 * Click handler that dismisses the MessageDialog it holds; DocumentClickListener attaches it to
 * the dialog for documents without status.
 */
package app.menu;

import android.view.View;

import app.ui.dialog.MessageDialog;

public final class DialogCloseListener implements View.OnClickListener {
    public final MessageDialog dialog;

    public DialogCloseListener(MessageDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        dialog.dismiss();
    }
}
