/*
 * Closes the given message dialog when the view it is attached to is clicked; LinkResultObserver
 * uses it for the failure dialog's button.
 */
package app.registration.linkcpf;

import android.view.View;

import app.ui.dialog.MessageDialog;

public final class DialogDismissListener implements View.OnClickListener {
    public final MessageDialog dialog;

    public DialogDismissListener(MessageDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        MessageDialog dialog = this.dialog;
        dialog.dismiss();
    }
}
