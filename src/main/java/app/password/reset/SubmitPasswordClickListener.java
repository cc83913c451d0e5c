/*
 * Validates and submits the reset-password form when its button is clicked. All three validation
 * flags are first reset to true, and each missing or empty field then sets its own flag to false.
 * Only when both fields are filled does the listener call markDone and compare them. Matching
 * passwords are wrapped in NewPassword and sent with the view model's cpf through the repository,
 * and PasswordUpdateCallback handles the reply. A mismatch sets passwordMismatch to false and
 * calls clearDone.
 */
package app.password.reset;

import android.view.View;
import android.widget.EditText;

import br.com.garlebex.roadcardapp.R;
import br.com.garlebex.roadcardapp.data.model.NewPassword;


import app.api.repository.PasswordRepository;

import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.MutableLiveData;

public final class SubmitPasswordClickListener implements View.OnClickListener {

    public SubmitPasswordClickListener(ResetPasswordFragment fragment) {
        this.fragment = fragment;
    }

    public final ResetPasswordFragment fragment;

    @Override
    public final void onClick(View view) {
        PasswordViewModel viewModel = fragment.getViewModel();
        View root = fragment.getView();
        EditText newPassword = (EditText) (root == null ? null : root.findViewById(R.id.edit_text_password_new));
        View root2 = fragment.getView();
        EditText repeatPassword = (EditText) (root2 != null ? root2.findViewById(R.id.edit_text_password_repeat) : null);
        MutableLiveData<Boolean> newPasswordError = viewModel.newPasswordError;
        // Resetting first clears errors left from an earlier attempt, so a field that is now
        // filled stops showing its error.
        Boolean valid = Boolean.TRUE;
        newPasswordError.setValue(valid);
        viewModel.repeatPasswordError.setValue(valid);
        viewModel.passwordMismatch.setValue(valid);
        Boolean invalid = Boolean.FALSE;
        boolean filled;
        // A null root view, a null EditText or null text all count the same as an empty field.
        if (newPassword != null && newPassword.getText() != null && newPassword.getText().toString().length() != 0) {
            filled = true;
        } else {
            viewModel.newPasswordError.setValue(invalid);
            filled = false;
        }
        // This check runs even when the first one failed, so two empty fields set both flags to
        // false at once.
        if (repeatPassword == null || repeatPassword.getText() == null || repeatPassword.getText().toString().length() == 0) {
            viewModel.repeatPasswordError.setValue(invalid);
            filled = false;
        }
        if (filled) {
            viewModel.markDone();
            Intrinsics.checkNotNull(newPassword);
            String password = newPassword.getText().toString();
            Intrinsics.checkNotNull(repeatPassword);
            // The passwords are compared exactly as typed, without trimming, so "abc" and "abc "
            // count as a mismatch.
            if (Intrinsics.areEqual(password, repeatPassword.getText().toString())) {
                NewPassword body = new NewPassword();
                body.setNewPassword(password);
                PasswordRepository repository = viewModel.repository;
                String document = viewModel.cpf;
                // The document is sent with its formatting characters stripped
                repository.changePassword(document == null || document.length() == 0
                        ? ""
                        : r.w.e.C(r.w.e.C(r.w.e.C(r.w.e.C(r.w.e.C(r.w.e.C(r.w.e.C(document, ".", "", false, 4), "-", "",
                        false, 4), "(", "", false, 4), ")", "", false, 4), "/", "", false, 4), " ", "", false, 4), "*",
                        "", false, 4), body).enqueue(new PasswordUpdateCallback(viewModel));
            } else {
                // markDone was already called, so clearDone is needed here because no request will
                // run to call it.
                viewModel.passwordMismatch.setValue(invalid);
                viewModel.clearDone();
            }
        }
    }
}
