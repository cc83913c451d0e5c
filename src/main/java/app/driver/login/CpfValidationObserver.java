/*
 * Reacts to CPF validation results by having the activity mark the CPF field and its error label
 * as valid or invalid, and closes the top fragment when the CPF is rejected.
 */
package app.driver.login;

import android.widget.EditText;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import br.com.garlebex.roadcardapp.R;
import br.com.garlebex.roadcardapp.ui.login.LoginActivity;

public final class CpfValidationObserver implements Observer<Boolean> {
    public final LoginActivity activity;

    @Override
    public final void onChanged(Boolean valid) {
        EditText cpfField = (EditText) this.activity.findViewById(R.id.edit_text_cpf);
        TextView cpfError = (TextView) this.activity.findViewById(R.id.text_cpf_error);
        this.activity.setFieldValidity(cpfField, cpfError, valid);

        // Only a rejected CPF closes the fragment; a valid one leaves it in place.
        if (!valid) {
            this.activity.popFragment();
        }
    }

    public CpfValidationObserver(LoginActivity activity) {
        this.activity = activity;
    }
}
