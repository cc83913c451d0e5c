/*
 * On click, submits the typed responsible-person CPF to the view model for verification and then
 * dismisses the activity's loading dialog.
 */
package app.ui.facebook.listeners;

import android.view.View;
import android.widget.EditText;

import app.ui.dialog.MessageDialog;
import br.com.garlebex.roadcardapp.R;
import br.com.garlebex.roadcardapp.ui.facebook.LoginFromFacebookActivity;

public final class ResponsibleCpfSubmitClickListener implements View.OnClickListener {
    public final LoginFromFacebookActivity activity;

    public ResponsibleCpfSubmitClickListener(LoginFromFacebookActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        LoginFromFacebookActivity activity = this.activity;
        // The raw field text is sent with any mask in place. The dialog is dismissed right after
        // this call, without waiting for a verification result.
        activity.getViewModel().verifyResponsibleCpf(
                ((EditText) activity.findViewById(R.id.edit_text_responsible_cpf)).getText().toString());
        MessageDialog dialog = activity.loadingDialog;
        dialog.dismiss();
    }
}
