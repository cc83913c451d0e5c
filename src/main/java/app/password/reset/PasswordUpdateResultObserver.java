/*
 * Shows a dialog for the outcome of a password change. Success builds a success dialog with
 * msg_password_updated, whose button dismisses it and pops the back stack. Failure builds a plain
 * dialog with msg_password_updated_error, whose button only dismisses it. Either dialog is built
 * only while the fragment's canSubmit returns true. The dialog is stored in messageDialog so the
 * dismiss listeners can reach it.
 */
package app.password.reset;

import androidx.fragment.app.FragmentActivity;
import android.view.LayoutInflater;

import br.com.garlebex.roadcardapp.R;

import androidx.lifecycle.Observer;

import app.ui.dialog.MessageDialog;

import kotlin.jvm.internal.Intrinsics;

public final class PasswordUpdateResultObserver implements Observer {

    public PasswordUpdateResultObserver(ResetPasswordFragment fragment) {
        this.fragment = fragment;
    }

    public final ResetPasswordFragment fragment;

    @Override
    public final void onChanged(Object obj) {
        Boolean updated = (Boolean) obj;
        // A null value makes checkNotNull throw. PasswordUpdateCallback always posts true or
        // false.
        Intrinsics.checkNotNull(updated);
        if (updated) {
            if (fragment.canSubmit()) {
                MessageDialog dialog = new MessageDialog();
                FragmentActivity activity = fragment.getActivity();
                Intrinsics.checkNotNull(activity);
                String message = fragment.getString(R.string.msg_password_updated);
                LayoutInflater inflater = LayoutInflater.from(fragment.getActivity());
                dialog.inflateSuccessMessage(activity, message, inflater);
                // The dialog is stored on the fragment because each dismiss listener reads
                // messageDialog when clicked, not when constructed.
                fragment.messageDialog = dialog;
                Intrinsics.checkNotNull(dialog);
                MessageDialog.configure$default(dialog, new DismissDialogClickListener(fragment), null, false, 6, null);
            }
        } else if (fragment.canSubmit()) {
            MessageDialog dialog = new MessageDialog();
            FragmentActivity activity = fragment.getActivity();
            Intrinsics.checkNotNull(activity);
            String message = fragment.getString(R.string.msg_password_updated_error);
            LayoutInflater inflater = LayoutInflater.from(fragment.getActivity());
            dialog.inflateMessage(activity, message, inflater);
            // The error path fills the same fragment field, so only one dialog reference is kept
            // at a time.
            fragment.messageDialog = dialog;
            Intrinsics.checkNotNull(dialog);
            MessageDialog.configure$default(dialog, new DismissErrorDialogClickListener(fragment), null, false, 6, null);
        }
    }
}
