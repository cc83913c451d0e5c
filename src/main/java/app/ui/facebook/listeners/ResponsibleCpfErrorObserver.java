/*
 * Shows whether the responsible person's CPF is valid. A true value paints that field gray and
 * hides its error text. A false value pops the top fragment, paints the field red and shows the
 * error. The branch only picks the error view and its visibility, and the single setVisibility
 * call after it applies them.
 */
package app.ui.facebook.listeners;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import br.com.garlebex.roadcardapp.R;
import br.com.garlebex.roadcardapp.ui.facebook.LoginFromFacebookActivity;

public final class ResponsibleCpfErrorObserver implements Observer {
    public final LoginFromFacebookActivity activity;

    public ResponsibleCpfErrorObserver(LoginFromFacebookActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object obj) {
        LoginFromFacebookActivity activity = this.activity;
        Boolean valid = (Boolean) obj;
        TextView errorView;
        int visibility;
        if (valid) {
            ((EditText) activity.findViewById(R.id.edit_text_responsible_cpf))
                    .setBackgroundResource(R.drawable.background_input_gray);
            // This is txt_cpf_error, a separate view from txt_cpf_or_cnpj_error used by
            // CpfInputErrorObserver, so the two errors can show independently.
            errorView = (TextView) activity.findViewById(R.id.txt_cpf_error);
            visibility = View.GONE;
        } else {
            activity.popFragment();
            ((EditText) activity.findViewById(R.id.edit_text_responsible_cpf))
                    .setBackgroundResource(R.drawable.background_input_red);
            errorView = (TextView) activity.findViewById(R.id.txt_cpf_error);
            visibility = View.VISIBLE;
        }
        errorView.setVisibility(visibility);
    }
}
