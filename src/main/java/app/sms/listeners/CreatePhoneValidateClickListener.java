/*
 * Validates the name and phone fields of the phone creation screen and stores the results in the
 * view model's live data. It marks verifying true only when both checks pass. The typed texts are
 * also saved on the activity, where the success action later reads them.
 */
package app.sms.listeners;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import br.com.garlebex.roadcardapp.R;
import br.com.garlebex.roadcardapp.data.model.Phone;
import br.com.garlebex.roadcardapp.ui.sms.CreatePhoneActivity;

import java.util.List;

import kotlin.text.StringsKt;
import androidx.lifecycle.MutableLiveData;

public final class CreatePhoneValidateClickListener implements View.OnClickListener {
    public final CreatePhoneActivity activity;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        CreatePhoneActivity activity = this.activity;
        activity.nameText = ((EditText) activity.findViewById(R.id.edit_name)).getText().toString();
        activity.phoneText = ((EditText) activity.findViewById(R.id.edit_phone)).getText().toString();
        SmsCheckViewModel viewModel = activity.getViewModel();
        String name = activity.nameText;
        String phone = activity.phoneText;
        MutableLiveData<Boolean> nameRequiredField = viewModel.loading;
        // a full name needs at least a first and a last name
        List list = StringsKt.split(name, new String[]{" "}, false, 0);
        // E.g. "Ana Souza" splits into two parts and passes; "Ana" gives one part and "Ana " gives
        // an empty second part, so both fail.
        nameRequiredField.setValue(!TextUtils.isEmpty(name) && list.size() > 1 && ((CharSequence) list.get(1)).length() > 0);
        viewModel.resendEnabled.setValue(Phone.Companion.isValidCellphone(phone));
        // Both values were just set to non-null Booleans, so unboxing cannot see null here;
        // verifying is never set to false by this method.
        if ((Boolean) viewModel.loading.getValue() && (Boolean) viewModel.resendEnabled.getValue()) {
            viewModel.verifying.setValue(Boolean.TRUE);
        }
    }

    public CreatePhoneValidateClickListener(CreatePhoneActivity createPhoneActivity) {
        this.activity = createPhoneActivity;
    }
}
