/*
 * Applies a zip-code lookup result to the step-two address form. The observed value's g is read as
 * an Address and its h as a Number. The state spinner and the activity's selected UF are set from
 * listUf, and street, neighborhood, city and complement are copied into their fields. The manual
 * address fields are hidden when street, neighborhood, city and UF are all non-empty. Otherwise
 * the fields are shown and the numeric code may trigger an error toast.
 */
package app.registration;

import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Toast;

import br.com.garlebex.roadcardapp.R;
import br.com.garlebex.roadcardapp.data.model.Address;
import br.com.garlebex.roadcardapp.ui.registration.RegistrationComplementStepTwoActivity;

import java.util.List;
import androidx.lifecycle.Observer;

public final class ZipCodeLookupObserver implements Observer {
    public final RegistrationComplementStepTwoActivity activity;

    @Override
    public void onChanged(Object obj) {
        RegistrationComplementStepTwoActivity activity = this.activity;
        r.f_2 pair = (r.f_2) obj;
        RegistrationComplementStepTwoActivity.Companion companion = RegistrationComplementStepTwoActivity.Companion;
        if (pair != null) {
            Address first = (Address) pair.g;
            // A null address yields a null uf, which is compared against every entry of listUf
            // below.
            String uf = first == null ? null : first.getUf();
            List<String> listUf = activity.listUf;
            // The loop stops at the first entry r.w.e.e accepts. indexOf then returns that entry's
            // first position, so duplicates in listUf resolve to the earliest one. If no entry is
            // accepted, the spinner and the selected UF keep their earlier values.
            for (String it : listUf) {
                boolean matchesUf = r.w.e.e(uf, it, false, 2);
                if (true == matchesUf) {
                    Spinner spinner = (Spinner) activity.findViewById(R.id.ufStateAdress);
                    List<String> listUf2 = activity.listUf;
                    spinner.setSelection(listUf2.indexOf(it));
                    activity.setSelectedUf(it);
                    break;
                }
            }
            EditText appCompatEditText = (EditText) activity.findViewById(R.id.streetEditText);
            Address address = (Address) pair.g;
            String string = address == null ? null : address.getStreet();
            // A null address or a null street passes null to setText, which leaves the field
            // empty, so earlier text is cleared.
            appCompatEditText.setText(string);
            EditText appCompatEditText2 = (EditText) activity.findViewById(R.id.neighborEditText);
            Address address2 = (Address) pair.g;
            String string2 = address2 == null ? null : address2.getNeighbor();
            appCompatEditText2.setText(string2);
            EditText appCompatEditText3 = (EditText) activity.findViewById(R.id.cityEditText);
            Address address3 = (Address) pair.g;
            String string3 = address3 == null ? null : address3.getCity();
            appCompatEditText3.setText(string3);
            EditText appCompatEditText4 = (EditText) activity.findViewById(R.id.neighborComplementEditText);
            Address address4 = (Address) pair.g;
            String string4 = address4 == null ? null : address4.getComplement();
            appCompatEditText4.setText(string4);
            Address address5 = (Address) pair.g;
            String street = address5 == null ? null : address5.getStreet();
            // All four of street, neighborhood, city and UF must be non-null and non-empty to hide
            // the fields; the complement is not checked. For example, a filled street,
            // neighborhood and city with an empty UF falls through and keeps the fields visible.
            if (!(street == null || street.length() == 0)) {
                Address address6 = (Address) pair.g;
                String neighbor = address6 == null ? null : address6.getNeighbor();
                if (!(neighbor == null || neighbor.length() == 0)) {
                    Address address7 = (Address) pair.g;
                    String city = address7 == null ? null : address7.getCity();
                    if (!(city == null || city.length() == 0)) {
                        Address address8 = (Address) pair.g;
                        String uf2 = address8 == null ? null : address8.getUf();
                        if (!(uf2 == null || uf2.length() == 0)) {
                            // Returning here skips the code check, so a complete address never
                            // shows a toast, whatever the number is.
                            activity.setAddressFieldsVisible(false);
                            return;
                        }
                    }
                }
            }
            activity.setAddressFieldsVisible(true);
            // Reached only for a missing or incomplete address. A code of 400 shows the zip-code
            // error toast, and 500, 503 or 504 show the system-unavailable toast. Any other code,
            // such as 404, shows nothing and leaves the fields open for manual entry.
            int intValue = ((Number) pair.h).intValue();
            if (intValue != 400) {
                if (intValue != 500) {
                    if (intValue != 503 && intValue != 504) {
                        return;
                    }
                }
                Toast toast = Toast.makeText(activity, activity.getString(R.string.system_unavaible), Toast.LENGTH_LONG);
                toast.show();
                return;
            }
            Toast toast2 = Toast.makeText(activity, activity.getString(R.string.unable_to_get_zip_code), Toast.LENGTH_LONG);
            toast2.show();
        }
    }

    public ZipCodeLookupObserver(RegistrationComplementStepTwoActivity activity) {
        this.activity = activity;
    }
}
