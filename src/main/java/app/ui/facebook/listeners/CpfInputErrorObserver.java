/*
 * Reflects whether the CPF or CNPJ input is valid. A true value paints the field gray and hides
 * its error text. A false value pops the activity's top fragment, paints the field red and shows
 * the error text. The observed value is unboxed directly, so it is expected to be a non-null
 * Boolean.
 */
package app.ui.facebook.listeners;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import br.com.garlebex.roadcardapp.R;
import br.com.garlebex.roadcardapp.ui.facebook.LoginFromFacebookActivity;

public final class CpfInputErrorObserver implements Observer {
    public final LoginFromFacebookActivity activity;

    public CpfInputErrorObserver(LoginFromFacebookActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object obj) {
        LoginFromFacebookActivity activity = this.activity;
        Boolean valid = (Boolean) obj;
        if (valid) {
            ((EditText) activity.findViewById(R.id.edit_text_cpf_or_cnpj))
                    .setBackgroundResource(R.drawable.background_input_gray);
            ((TextView) activity.findViewById(R.id.txt_cpf_or_cnpj_error)).setVisibility(View.GONE);
        } else {
            // Pops the top fragment before the error state is drawn. ProgressVisibilityObserver
            // makes the same call when loading ends.
            activity.popFragment();
            ((EditText) activity.findViewById(R.id.edit_text_cpf_or_cnpj))
                    .setBackgroundResource(R.drawable.background_input_red);
            ((TextView) activity.findViewById(R.id.txt_cpf_or_cnpj_error)).setVisibility(View.VISIBLE);
            // The CPF error text is set only when the screen was reached from login; otherwise the
            // error view keeps whatever text it already holds.
            if (activity.isFromLoginScreen()) {
                ((TextView) activity.findViewById(R.id.txt_cpf_or_cnpj_error))
                        .setText(activity.getString(R.string.cpf_error));
            }
        }
    }
}
