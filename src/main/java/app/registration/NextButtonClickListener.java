/*
 * Validates and submits step one when its button is clicked. It reads residence phone, cellphone
 * and email from the form, and the civil status from the activity. It publishes one validity flag
 * per field on StepOneViewModel. When all four flags read back true, it writes the phones, email
 * and normalized civil status into a MidDriver and pushes it through midDriverLive. loadingFlag,
 * cepFlag, numberFlag and nameFlag carry email, residence-phone, cellphone and civil-status
 * validity respectively.
 */
package app.registration;

import android.text.TextUtils;
import android.util.Patterns;
import android.view.View;
import android.widget.EditText;

import app.cep.StepOneViewModel;
import app.util.text.DocumentTextKt;
import br.com.garlebex.roadcardapp.R;
import br.com.garlebex.roadcardapp.data.model.MidDriver;
import br.com.garlebex.roadcardapp.data.model.Phone;
import br.com.garlebex.roadcardapp.data.model.PhoneType;
import br.com.garlebex.roadcardapp.ui.registration.RegistrationComplementStepOneActivity;
import outline.Outlines;

import java.util.ArrayList;
import java.util.Locale;
import java.util.Objects;

public final class NextButtonClickListener implements View.OnClickListener {
    public final RegistrationComplementStepOneActivity activity;

    @Override
    public void onClick(View view) {
        RegistrationComplementStepOneActivity activity = this.activity;
        RegistrationComplementStepOneActivity.Companion companion = RegistrationComplementStepOneActivity.Companion;
        StepOneViewModel viewModel = activity.getViewModel();
        String phone = ((EditText) activity.findViewById(R.id.residencePhoneEditText)).getText().toString();
        String cellphone = ((EditText) activity.findViewById(R.id.cellphoneEditText)).getText().toString();
        String email = ((EditText) activity.findViewById(R.id.emailEditText)).getText().toString();
        String civilStatus = activity.getCivilStatus();
        // Both checks throw NullPointerException before any flag is set if the activity has no
        // civil status or view model.
        Objects.requireNonNull(civilStatus);
        Objects.requireNonNull(viewModel);
        viewModel.loadingFlag.setValue(!TextUtils.isEmpty(email) && Patterns.EMAIL_ADDRESS.matcher(email).matches());
        viewModel.cepFlag.setValue(Phone.Companion.isValidResidence(phone));
        viewModel.numberFlag.setValue(Phone.Companion.isValidCellphone(cellphone));
        // Only the exact string Selecione is rejected; any other civil status counts as chosen.
        viewModel.nameFlag.setValue(!civilStatus.equals("Selecione"));
        // Only submit when every field passed validation
        if ((Boolean) Outlines.requireValue(viewModel.cepFlag, "phoneRequiredField.value!!")
                && (Boolean) Outlines.requireValue(viewModel.numberFlag, "cellphoneRequiredField.value!!")
                && (Boolean) Outlines.requireValue(viewModel.loadingFlag, "emailRequiredField.value!!")
                && (Boolean) Outlines.requireValue(viewModel.nameFlag, "maritalStateRequiredField.value!!")) {
            ArrayList<Phone> phoneList = new ArrayList<>();
            phoneList.add(viewModel.buildPhone(phone, PhoneType.Residence));
            phoneList.add(viewModel.buildPhone(cellphone, PhoneType.Mobile));
            MidDriver midDriver = viewModel.midDriver;
            // An existing driver in the view model is reused, so its other fields survive and only
            // phones, email and civil status are replaced. A new MidDriver is created only when
            // none exists.
            if (midDriver == null) {
                midDriver = new MidDriver();
            }
            MidDriver aux = midDriver;
            aux.setPhones(phoneList);
            aux.setEmail(email);
            String civilStatusFormatted = DocumentTextKt.removeDiacritics(civilStatus);
            Locale locale = Locale.ROOT;
            // Locale.ROOT keeps the upper-casing independent of the device locale. For example,
            // "Casado" becomes "CASADO" on every device.
            String upperCase = civilStatusFormatted.toUpperCase(locale);
            aux.setCivilStatus(upperCase);
            viewModel.midDriverLive.setValue(aux);
            viewModel.clearDone();
        }
    }

    public NextButtonClickListener(RegistrationComplementStepOneActivity activity) {
        this.activity = activity;
    }
}
