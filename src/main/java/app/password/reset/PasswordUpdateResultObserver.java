package app.password.reset;

import android.view.LayoutInflater;

import br.com.garlebex.roadcardapp.R;

import n.s.u_2;

import app.ui.dialog.MessageDialog;

import r.r.c.j;

/**
 * Shows a success or error dialog for the password update result. Only the success dialog's button
 * closes the fragment.
 */
public final class PasswordUpdateResultObserver implements u_2 {

    public PasswordUpdateResultObserver(ResetPasswordFragment fragment) {
        this.fragment = fragment;
    }

    public final ResetPasswordFragment fragment;

    @Override
    public final void a(Object obj) {
        Boolean updated = (Boolean) obj;
        // The result must not be null, because it is unboxed below.
        j.c(updated);
        if (updated) {
            // When the fragment cannot show a dialog, the result produces no feedback.
            if (fragment.canShowDialog()) {
                MessageDialog dialog = new MessageDialog();
                n.p.b.m_2 activity = fragment.getActivity();
                j.c(activity);
                String message = fragment.getString(R.string.msg_password_updated);
                LayoutInflater inflater = LayoutInflater.from(fragment.getActivity());
                dialog.showSuccess(activity, message, inflater);
                // Stored so the button listener can dismiss it and clear the reference.
                fragment.dialog = dialog;
                j.c(dialog);
                MessageDialog.configure$default(dialog, new DismissDialogClickListener(fragment), null, false, 6, null);
            }
        } else if (fragment.canShowDialog()) {
            MessageDialog dialog = new MessageDialog();
            n.p.b.m_2 activity = fragment.getActivity();
            j.c(activity);
            String message = fragment.getString(R.string.msg_password_updated_error);
            LayoutInflater inflater = LayoutInflater.from(fragment.getActivity());
            dialog.showError(activity, message, inflater);
            fragment.dialog = dialog;
            j.c(dialog);
            MessageDialog.configure$default(dialog, new DismissErrorDialogClickListener(fragment), null, false, 6, null);
        }
    }
}
