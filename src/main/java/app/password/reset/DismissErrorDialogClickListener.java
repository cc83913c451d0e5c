/*
 * Closes the error dialog stored on the fragment and clears the fragment's reference to it. Unlike
 * the success listener, it does not pop the back stack, so the form stays on screen.
 */
package app.password.reset;

import android.view.View;

import app.ui.dialog.MessageDialog;

import kotlin.jvm.internal.Intrinsics;

public final class DismissErrorDialogClickListener implements View.OnClickListener {

    public DismissErrorDialogClickListener(ResetPasswordFragment fragment) {
        this.fragment = fragment;
    }

    public final ResetPasswordFragment fragment;

    @Override
    public final void onClick(View view) {
        MessageDialog dialog = fragment.messageDialog;
        Intrinsics.checkNotNull(dialog);
        dialog.dismiss();
        fragment.messageDialog = null;
    }
}
