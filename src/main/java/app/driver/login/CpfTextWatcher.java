/*
 * Formats the CPF input on the login screen as the user types: after every edit it looks up the
 * CPF field on the activity and applies the CPF digit mask to it again.
 */
package app.driver.login;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import app.util.mask.InputMaskFormatter;

import br.com.garlebex.roadcardapp.R;
import br.com.garlebex.roadcardapp.ui.login.LoginActivity;

public final class CpfTextWatcher implements TextWatcher {
    public final LoginActivity activity;

    @Override
    public void afterTextChanged(Editable text) {
        this.activity.getLoginViewModel();
        EditText cpfField = (EditText) this.activity.findViewById(R.id.edit_text_cpf);
        // The mask "###.###.###-##" is 14 characters long (11 digits plus two dots and a dash).
        // The mask is applied only while the text fits in that length, so text longer than 14
        // characters is left as typed.
        if (cpfField.getText().toString().length() <= 14) {
            InputMaskFormatter.applyMask("###.###.###-##", cpfField);
        }
    }

    public CpfTextWatcher(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence sequence, int startIndex, int endIndex, int afterCount) {
        // Nothing to do here.
    }

    @Override
    public void onTextChanged(CharSequence sequence, int startIndex, int endIndex, int beforeCount) {
        // Nothing to do here.
    }
}
