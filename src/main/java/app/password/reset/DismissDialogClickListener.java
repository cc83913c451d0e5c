/*
 * Closes the success dialog stored on the fragment and clears the fragment's reference to it. It
 * then calls the fragment's popBackStack.
 */
package app.password.reset;

import android.view.View;

import app.ui.dialog.MessageDialog;

import kotlin.jvm.internal.Intrinsics;

public final class DismissDialogClickListener implements View.OnClickListener {

    public DismissDialogClickListener(ResetPasswordFragment fragment) {
        this.fragment = fragment;
    }

    public final ResetPasswordFragment fragment;

    @Override
    public final void onClick(View view) {
        MessageDialog dialog = fragment.messageDialog;
        // A null messageDialog makes checkNotNull throw before anything is dismissed or popped.
        Intrinsics.checkNotNull(dialog);
        dialog.dismiss();
        fragment.messageDialog = null;
        fragment.popBackStack();
    }
}
