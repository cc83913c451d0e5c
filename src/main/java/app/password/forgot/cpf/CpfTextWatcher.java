/*
 * Reapplies the CPF mask to edit_text_cpf after each text change, as long as the text is no longer
 * than the mask.
 */
package app.password.forgot.cpf;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import app.util.mask.InputMaskFormatter;

import br.com.garlebex.roadcardapp.R;
import br.com.garlebex.roadcardapp.ui.password.forgot.requestcpf.ForgotPasswordCpfActivity;

public final class CpfTextWatcher implements TextWatcher {
    public final ForgotPasswordCpfActivity activity;

    public CpfTextWatcher(ForgotPasswordCpfActivity forgotPasswordCpfActivity) {
        this.activity = forgotPasswordCpfActivity;
    }

    @Override
    public void afterTextChanged(Editable editable) {
        ForgotPasswordCpfViewModel viewModel = this.activity.getViewModel();
        EditText editText = (EditText) this.activity.findViewById(R.id.edit_text_cpf);
        // The mask ###.###.###-## is 14 characters long and holds 11 digits, so a fully masked CPF
        // passes this check; text of 15 or more characters is left untouched.
        if (editText.getText().toString().length() <= 14) {
            InputMaskFormatter.applyMask("###.###.###-##", editText);
        }
    }

    /**
     * Left empty; all masking happens in afterTextChanged.
     */
    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }
}
