/*
 * Click handler that closes the dialog given at construction and does nothing else. The same
 * dialog is dismissed on every click.
 */
package app.register.poll;

import android.app.Dialog;
import android.view.View;

import br.com.garlebex.roadcardapp.ui.processingRegister.ProcessingRegisterActivity;

public final class DismissDialogListener implements View.OnClickListener {

    public final Dialog dialog;

    @Override
    public final void onClick(View v) {
        Dialog dialog = this.dialog;
        ProcessingRegisterActivity.Companion callbacks = ProcessingRegisterActivity.Companion;
        dialog.dismiss();
    }

    public DismissDialogListener(Dialog dialog) {
        this.dialog = dialog;
    }

}
