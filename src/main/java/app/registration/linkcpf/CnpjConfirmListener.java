/*
 * Handles the confirm button of a CNPJ dialog. A valid CNPJ is put in the given intent as the
 * "cnpjArgs" extra, that intent is started for a result, and the dialog closes. An invalid one
 * turns the field red and shows the error text while the dialog stays open.
 */
package app.registration.linkcpf;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import br.com.garlebex.roadcardapp.R;
import br.com.garlebex.roadcardapp.data.model.MidDriver;

import app.ui.base.BaseActivity;
import app.ui.dialog.MessageDialog;

public final class CnpjConfirmListener implements View.OnClickListener {
    public final EditText inputField;
    public final MessageDialog dialog;
    public final TextView errorText;
    public final Intent intent;
    public final Context context;

    public CnpjConfirmListener(EditText inputField, MessageDialog dialog, TextView errorText, Intent intent, Context context) {
        this.inputField = inputField;
        this.dialog = dialog;
        this.errorText = errorText;
        this.intent = intent;
        this.context = context;
    }

    @Override
    public final void onClick(View view) {
        EditText inputField = this.inputField;
        if(MidDriver.Companion.isValidCnpj(inputField.getText().toString())){
            intent.putExtra("cnpjArgs", inputField.getText().toString());
            ((BaseActivity)context).startActivityForResult(intent, 5);
            dialog.dismiss();
        }else{
            BaseActivity baseActivity = (BaseActivity) context;
            inputField.setBackgroundResource(R.drawable.background_input_red);
            errorText.setVisibility(View.VISIBLE);
        }
    }
}
