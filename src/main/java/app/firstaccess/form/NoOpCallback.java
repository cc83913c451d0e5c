/*
 * An alert dialog listener whose onDismiss and onConfirm both return without doing anything.
 */
package app.firstaccess.form;

import app.ui.dialog.AlertDialogHelper;

public final class NoOpCallback implements AlertDialogHelper.AlertDialogListener {
    @Override
    public void onDismiss() {
    }

    @Override
    public void onConfirm() {
    }
}
