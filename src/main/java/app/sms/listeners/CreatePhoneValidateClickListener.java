package app.sms.listeners;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import br.com.garlebex.roadcardapp.R;
import br.com.garlebex.roadcardapp.data.model.Phone;
import br.com.garlebex.roadcardapp.ui.sms.CreatePhoneActivity;

import java.util.List;

import kotlin.text.StringsKt;

/**
 * Reads name and phone from the inputs, sets both required-field flags, and marks the form valid
 * only when both pass.
 */
public final class CreatePhoneValidateClickListener implements View.OnClickListener {
    public final CreatePhoneActivity activity;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        CreatePhoneActivity activity = this.activity;
        activity.name = ((EditText) activity.findViewById(R.id.edit_name)).getText().toString();
        activity.phone = ((EditText) activity.findViewById(R.id.edit_phone)).getText().toString();
        SmsViewModel viewModel = activity.getViewModel();
        String name = activity.name;
        String phone = activity.phone;
        n.s.t_2<Boolean> nameRequiredField = viewModel.nameRequiredField;
        // a full name needs at least a first and a last name
        List list = StringsKt.split(name, new String[]{" "}, false, 0);
        nameRequiredField.i(!TextUtils.isEmpty(name) && list.size() > 1 && ((CharSequence) list.get(1)).length() > 0);
        viewModel.phoneRequiredField.i(Phone.Companion.isValidCellphone(phone));
        // validFields is only ever set to true here. A failed check leaves its previous value as
        // it was.
        if ((Boolean) viewModel.nameRequiredField.d() && (Boolean) viewModel.phoneRequiredField.d()) {
            viewModel.validFields.i(Boolean.TRUE);
        }
    }

    public CreatePhoneValidateClickListener(CreatePhoneActivity createPhoneActivity) {
        this.activity = createPhoneActivity;
    }
}
