package app.firstaccess.form;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import app.ui.dialog.MessageDialog;
import br.com.garlebex.roadcardapp.R;
import br.com.garlebex.roadcardapp.ui.firstaccess.FirstAccessActivity;

/**
 * Watches the CPF/CNPJ field on first access: masks it as a CPF up to 11 digits and as a CNPJ
 * past that. A complete CNPJ (18 characters masked) closes the keyboard and asks to look up the
 * enterprise; shortening back to a CPF hides the data containers.
 */
public final class CpfCnpjWatcher implements TextWatcher {
    public final FirstAccessActivity activity;

    public CpfCnpjWatcher(FirstAccessActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        EditText field = (EditText) activity.findViewById(R.id.edit_text_cpf_or_cnpj);
        activity.getViewModel().applyCpfCnpjMask(field, false);
        if (field.length() == 18) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(field.getWindowToken(), 0);
            // Each change that leaves the field complete reaches this point; only one dialog is built.
            if (activity.isDialogNotShowing()) {
                activity.messageDialog = new MessageDialog().inflateMessage(activity, activity.getString(R.string.request_verify_enterprise), LayoutInflater.from(activity));
                activity.messageDialog.setButtons(new SearchCpfClickListener(activity), new FirstAccessRetryClickListener(activity), null, null);
            }
        } else if (field.length() <= 14) {
            activity.hideDataContainers();
        }
    }
}
