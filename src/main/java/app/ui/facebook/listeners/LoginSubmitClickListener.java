/*
 * Collects the document, full name, responsible CPF and password fields as raw strings. It passes
 * them, with the flag saying whether the screen came from login, to the view model's register
 * call.
 */
package app.ui.facebook.listeners;

import android.view.View;
import android.widget.EditText;

import br.com.garlebex.roadcardapp.R;
import br.com.garlebex.roadcardapp.ui.facebook.LoginFromFacebookActivity;

public final class LoginSubmitClickListener implements View.OnClickListener {
    public final LoginFromFacebookActivity activity;

    public LoginSubmitClickListener(LoginFromFacebookActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        LoginFromFacebookActivity activity = this.activity;
        // The arguments are positional strings read in this fixed order. Swapping two field reads
        // would still compile and would send the wrong values.
        activity.getViewModel().register(
                ((EditText) activity.findViewById(R.id.edit_text_cpf_or_cnpj)).getText().toString(),
                ((EditText) activity.findViewById(R.id.completedNameEditText)).getText().toString(),
                ((EditText) activity.findViewById(R.id.edit_text_responsible_cpf)).getText().toString(),
                ((EditText) activity.findViewById(R.id.edit_text_password)).getText().toString(),
                activity.isFromLoginScreen());
    }
}
