/*
 * Click handler that dismisses the MessageDialog it holds; ActivityResultHelper uses it as the
 * button of its success dialog.
 */
package app.menu;

import android.view.View;

import app.ui.dialog.MessageDialog;

public final class DialogDismissListener implements View.OnClickListener {
    public final MessageDialog dialog;

    public DialogDismissListener(MessageDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        dialog.dismiss();
    }
}
