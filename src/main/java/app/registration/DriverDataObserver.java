/*
 * Fills the step-one form from a loaded MidDriver. Each phone goes into the cellphone field when
 * its type equals the Mobile value, and into the residence field otherwise. The email is copied
 * as-is. The civil-status spinner moves to the civil_status array entry that matches the driver's
 * stored status. A null driver leaves the form untouched.
 */
package app.registration;

import android.widget.EditText;
import android.widget.Spinner;

import app.util.text.DocumentTextKt;
import br.com.garlebex.roadcardapp.R;
import br.com.garlebex.roadcardapp.data.model.MidDriver;
import br.com.garlebex.roadcardapp.data.model.Phone;
import br.com.garlebex.roadcardapp.data.model.PhoneType;
import br.com.garlebex.roadcardapp.ui.registration.RegistrationComplementStepOneActivity;

import java.util.Objects;
import androidx.lifecycle.Observer;

public final class DriverDataObserver implements Observer {
    public final RegistrationComplementStepOneActivity activity;

    @Override
    public void onChanged(Object obj) {
        RegistrationComplementStepOneActivity activity = this.activity;
        MidDriver it = (MidDriver) obj;
        RegistrationComplementStepOneActivity.Companion companion = RegistrationComplementStepOneActivity.Companion;
        if (it != null) {
            Iterable iterable = it.getPhones();
            if (iterable != null) {
                // When two phones map to the same field, the later one in the list overwrites the
                // earlier one, because each iteration calls setText again.
                for (Phone phone : (Iterable<Phone>) iterable) {
                    ((EditText) activity.findViewById(Objects.equals(phone.getPhoneType(), PhoneType.Mobile.getValue()) ? R.id.cellphoneEditText : R.id.residencePhoneEditText)).setText(phone.toString());
                }
            }
            ((EditText) activity.findViewById(R.id.emailEditText)).setText(it.getEmail());
            String[] stringArr = activity.getResources().getStringArray(R.array.civil_status);
            Spinner spinner = (Spinner) activity.findViewById(R.id.civil_status_spinner);
            if (it.getCivilStatus() != null) {
                // A status accepted by r.w.e.e against UNIAO_MARITAL is rewritten to "Uniao
                // Marital" on the driver object itself. The spinner search below then compares
                // against that spaced spelling, and the change stays on the object.
                boolean isUnionMarital = r.w.e.e(it.getCivilStatus(), "UNIAO_MARITAL", false, 2);
                if (true == isUnionMarital) {
                    it.setCivilStatus("Uniao Marital");
                }
            }
            // Select the spinner entry matching the stored civil status, ignoring accents and case
            int position = 0;
            if (it.getCivilStatus() != null) {
                for (int index = 0; index < stringArr.length; index++) {
                    if (r.w.e.d(DocumentTextKt.removeDiacritics(stringArr[index]), it.getCivilStatus(), true)) {
                        position = index;
                        break;
                    }
                }
            }
            // position is either 0 or an index taken from the loop, so for a non-empty array the
            // check passes, and for an empty array 0 is passed anyway.
            spinner.setSelection(position < stringArr.length ? position : 0);
        }
    }

    public DriverDataObserver(RegistrationComplementStepOneActivity activity) {
        this.activity = activity;
    }
}
