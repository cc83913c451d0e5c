/*
 * Closes the message dialog given at construction on any click, for use as a dialog button
 * listener.
 */
package app.notification;

import android.view.View;

import app.ui.dialog.MessageDialog;

/**
 * Ouvinte para finalizar uma janela modal.
 * */
public final class DismissDialogClickListener implements View.OnClickListener {

    public final MessageDialog dialog;

    public DismissDialogClickListener(final MessageDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(final View v) {
        dialog.dismiss();
    }

}
