/*
 * Does for the password what CpfValidationObserver does for the CPF. It has the activity mark the
 * password field and its error label as valid or invalid, and closes the top fragment when the
 * password is rejected.
 */
package app.driver.login;

import android.widget.EditText;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import br.com.garlebex.roadcardapp.R;
import br.com.garlebex.roadcardapp.ui.login.LoginActivity;

public final class PasswordValidationObserver implements Observer<Boolean> {
    public final LoginActivity activity;

    @Override
    public final void onChanged(Boolean valid) {
        EditText passwordField = (EditText) this.activity.findViewById(R.id.edit_text_password);
        TextView passwordError = (TextView) this.activity.findViewById(R.id.text_password_error);
        this.activity.setFieldValidity(passwordField, passwordError, valid);

        if (!valid) {
            this.activity.popFragment();
        }
    }

    public PasswordValidationObserver(LoginActivity activity) {
        this.activity = activity;
    }
}
