/*
 * Fills the update form's address part from an address lookup result. The payload's g slot is cast
 * to Address and its h slot to a Number. The state spinner is moved to each ufList entry that e.e
 * accepts against the address's uf, and that entry is also stored through setSelectedUf. Street,
 * neighbor, city and complement fields are then overwritten. When street, neighbor, city and uf
 * all came back non-empty, setAddressFieldsVisible(false) is called; otherwise it gets true and
 * the numeric code may raise a toast. ufList must be set before the first update arrives, or an
 * UninitializedPropertyAccessException is thrown.
 */
package app.ui.registration.update;

import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Toast;

import br.com.garlebex.roadcardapp.R;
import br.com.garlebex.roadcardapp.data.model.Address;
import br.com.garlebex.roadcardapp.ui.registration.updateregister.UpdateRegisterActivity;

import java.util.Iterator;
import java.util.List;

import androidx.lifecycle.Observer;
import r.f_2;
import kotlin.jvm.internal.Intrinsics;
import r.w.e;

public final class AddressLookupObserver implements Observer {
    /**
     * Activity whose views and state each update reads and writes; fixed at construction.
     */
    public final UpdateRegisterActivity activity;

    public AddressLookupObserver(UpdateRegisterActivity updateRegisterActivity) {
        this.activity = updateRegisterActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        UpdateRegisterActivity updateRegisterActivity = this.activity;
        f_2 fVar2 = (f_2) obj;
        UpdateRegisterActivity.Companion companion = UpdateRegisterActivity.Companion;
        Intrinsics.checkNotNullParameter(updateRegisterActivity, "this$0");
        // A null payload is ignored, leaving the form exactly as it was.
        if (fVar2 != null) {
            Address address = (Address) fVar2.g;
            String str = null;
            // uf stays null when the payload carries no Address.
            String uf = address == null ? null : address.getUf();
            List<String> ufList = updateRegisterActivity.ufList;
            // ufList is a late-initialized property, so reading it before it is set throws here
            // rather than failing later.
            if (ufList == null) {
                Intrinsics.throwUninitializedPropertyAccessException("listUf");
                throw null;
            }
            Iterator it = ufList.iterator();
            // The loop does not stop at the first accepted entry, so if several are accepted the
            // last one decides both the spinner position and the selected uf.
            while (it.hasNext()) {
                String str2 = (String) it.next();
                if (e.e(uf, str2, false, 2)) {
                    Spinner spinner = (Spinner) updateRegisterActivity.findViewById(R.id.ufStateAdress);
                    List<String> list = updateRegisterActivity.ufList;
                    if (list != null) {
                        // The spinner position is taken as the entry's index in ufList.
                        spinner.setSelection(list.indexOf(str2));
                        updateRegisterActivity.setSelectedUf(str2);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("listUf");
                        throw null;
                    }
                }
            }
            EditText editText = (EditText) updateRegisterActivity.findViewById(R.id.streetEditText);
            Address address2 = (Address) fVar2.g;
            // With no Address every getter here yields null, and setText(null) leaves the field
            // empty.
            editText.setText(address2 == null ? null : address2.getStreet());
            EditText editText2 = (EditText) updateRegisterActivity.findViewById(R.id.neighborEditText);
            Address address3 = (Address) fVar2.g;
            editText2.setText(address3 == null ? null : address3.getNeighbor());
            EditText editText3 = (EditText) updateRegisterActivity.findViewById(R.id.cityEditText);
            Address address4 = (Address) fVar2.g;
            editText3.setText(address4 == null ? null : address4.getCity());
            EditText editText4 = (EditText) updateRegisterActivity.findViewById(R.id.neighborComplementEditText);
            Address address5 = (Address) fVar2.g;
            editText4.setText(address5 == null ? null : address5.getComplement());
            // Address fields stay editable unless the lookup filled all of them
            Address address6 = (Address) fVar2.g;
            String street = address6 == null ? null : address6.getStreet();
            // i acts as a flag: it stays 1 while any of street, neighbor, city or uf is null or
            // empty, and drops to 0 only when all four have text. For example, a result with
            // street, neighbor and city filled but an empty uf keeps i at 1.
            int i = 1;
            if (!(street == null || street.length() == 0)) {
                Address address7 = (Address) fVar2.g;
                String neighbor = address7 == null ? null : address7.getNeighbor();
                if (!(neighbor == null || neighbor.length() == 0)) {
                    Address address8 = (Address) fVar2.g;
                    String city = address8 == null ? null : address8.getCity();
                    if (!(city == null || city.length() == 0)) {
                        Address address9 = (Address) fVar2.g;
                        if (address9 != null) {
                            str = address9.getUf();
                        }
                        if (!(str == null || str.length() == 0)) {
                            i = 0;
                        }
                    }
                }
            }
            if (i != 0) {
                updateRegisterActivity.setAddressFieldsVisible(true);
                // The code in h is read only on this path, and it must be a Number or the cast
                // throws.
                int intValue = ((Number) fVar2.h).intValue();
                // Code 400 shows unable_to_get_zip_code and 500 or 503 show system_unavaible; any
                // other code returns with the fields made visible and no message.
                if (intValue != 400) {
                    if (!(intValue == 500 || intValue == 503)) {
                        return;
                    }
                    Toast.makeText(updateRegisterActivity, updateRegisterActivity.getString(R.string.system_unavaible), Toast.LENGTH_LONG).show();
                    return;
                }
                Toast.makeText(updateRegisterActivity, updateRegisterActivity.getString(R.string.unable_to_get_zip_code), Toast.LENGTH_LONG).show();
                return;
            }
            // Reached only when all four checked fields came back non-empty.
            updateRegisterActivity.setAddressFieldsVisible(false);
        }
    }
}
