package app.password.reset;

import android.view.View;

import app.ui.dialog.MessageDialog;

import r.r.c.j;

/**
 * Closes the success dialog and clears the fragment's reference to it. It then closes the
 * fragment.
 */
public final class DismissDialogClickListener implements View.OnClickListener {

    public DismissDialogClickListener(ResetPasswordFragment fragment) {
        this.fragment = fragment;
    }

    public final ResetPasswordFragment fragment;

    @Override
    public final void onClick(View view) {
        MessageDialog dialog = fragment.messageDialog;
        j.c(dialog);
        dialog.dismiss();
        fragment.messageDialog = null;
        fragment.popBackStack();
    }
}
