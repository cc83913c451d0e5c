/*
 * On click, sends the text typed in the CPF or CNPJ field to the view model's enterprise
 * verification, then dismisses the activity's shared loading dialog. The verification result is
 * not read here.
 */
package app.ui.facebook.listeners;

import android.view.View;
import android.widget.EditText;

import app.ui.dialog.MessageDialog;
import br.com.garlebex.roadcardapp.R;
import br.com.garlebex.roadcardapp.ui.facebook.LoginFromFacebookActivity;

public final class CpfSubmitClickListener implements View.OnClickListener {
    public final LoginFromFacebookActivity activity;

    public CpfSubmitClickListener(LoginFromFacebookActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        LoginFromFacebookActivity activity = this.activity;
        // The raw field text is passed with any mask characters still in it; nothing is trimmed or
        // checked before the call.
        activity.getViewModel().verifyEnterprise(
                ((EditText) activity.findViewById(R.id.edit_text_cpf_or_cnpj)).getText().toString());
        MessageDialog dialog = activity.loadingDialog;
        dialog.dismiss();
    }
}
