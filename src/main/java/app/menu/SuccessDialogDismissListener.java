/*
 * Click listener that dismisses the MessageDialog passed to its constructor; the null check throws
 * if that dialog was null.
 */
package app.menu;

import android.view.View;

import app.ui.dialog.MessageDialog;
import kotlin.jvm.internal.Intrinsics;

public final class SuccessDialogDismissListener implements View.OnClickListener {

    @Override
    public final void onClick(View it) {
        MessageDialog messageDialog = dialog;
        Intrinsics.checkNotNullParameter(messageDialog, "$dialog");
        messageDialog.dismiss();
    }

    public final MessageDialog dialog;

    public SuccessDialogDismissListener(MessageDialog dialog) {
        super();
        this.dialog = dialog;
    }
}
