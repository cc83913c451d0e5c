/*
 * Click handler that dismisses the dialog it holds; DocumentInfoClickListener uses it as the
 * button of the approved-document dialog.
 */
package app.menu;

import android.view.View;

import app.ui.dialog.MessageDialog;

public final class DialogOkListener implements View.OnClickListener {
    public final MessageDialog dialog;

    public DialogOkListener(MessageDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        dialog.dismiss();
    }
}
