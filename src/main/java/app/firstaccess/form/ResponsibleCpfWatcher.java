package app.firstaccess.form;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import app.ui.dialog.MessageDialog;
import app.util.mask.InputMaskFormatter;
import br.com.garlebex.roadcardapp.R;
import br.com.garlebex.roadcardapp.ui.firstaccess.FirstAccessActivity;

/**
 * Watches the responsible-person CPF on first access. Once the masked CPF is complete (14
 * characters), it closes the keyboard and asks to look the driver up.
 */
public final class ResponsibleCpfWatcher implements TextWatcher {
    public final FirstAccessActivity activity;

    public ResponsibleCpfWatcher(FirstAccessActivity activity) {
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
        EditText field = (EditText) activity.findViewById(R.id.edit_text_responsible_cpf);
        InputMaskFormatter.applyMask("###.###.###-##", field);
        if (field.length() == 14) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(field.getWindowToken(), 0);
            if (activity.isDialogNotShowing()) {
                activity.messageDialog = new MessageDialog().inflateMessage(activity, activity.getString(R.string.request_consult_first_access), LayoutInflater.from(activity));
                activity.messageDialog.setButtons(new VerifyCpfClickListener(activity), new HidePasswordClickListener(activity), null, null);
            }
        }
    }
}
