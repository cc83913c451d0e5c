/*
 * Fills the country code spinner on the forgot-password update screen from the observed list of
 * country codes. Entries whose first calling code is empty are dropped. The first entry whose
 * first calling code is "55" is moved to index 0. The result is wrapped in a CountryCodeAdapter
 * using the country_code_spinner layout. The activity passed in supplies both the spinner view and
 * the inflater.
 */
package app.password.forgot.update;

import android.view.LayoutInflater;
import android.widget.Spinner;

import app.registration.CountryCodeAdapter;

import br.com.garlebex.roadcardapp.R;
import br.com.garlebex.roadcardapp.data.model.CountryCode;
import br.com.garlebex.roadcardapp.ui.password.forgot.updatedata.ForgotPasswordUpdateEmailOrSmsActivity;

import java.util.ArrayList;
import java.util.List;

import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;

public final class CountryCodeSpinnerObserver implements Observer {

    public CountryCodeSpinnerObserver(ForgotPasswordUpdateEmailOrSmsActivity activity) {
        this.activity = activity;
    }

    public final ForgotPasswordUpdateEmailOrSmsActivity activity;

    @Override
    public final void onChanged(Object obj) {
        // The cast is unchecked. A null list leaves filtered and list null, so the checkNotNull
        // before the adapter is built then throws.
        List<CountryCode> codes = (List<CountryCode>) obj;
        List<CountryCode> list = null;
        ArrayList<CountryCode> filtered;
        if (codes == null) {
            filtered = null;
        } else {
            // Only codes that have a calling code
            filtered = new ArrayList<>();
            for (CountryCode code : codes) {
                // Only the first calling code is checked, so a code with calling codes ["", "1"]
                // is dropped even though its second entry is filled.
                if (code.getCallingCodes().get(0).length() > 0) {
                    filtered.add(code);
                }
            }
        }
        // Brazil (+55) is moved to the top of the list
        CountryCode brazil = null;
        if (filtered != null) {
            for (CountryCode code : filtered) {
                // The loop breaks at the first match, so when several codes use 55 only that first
                // one is moved.
                if (Intrinsics.areEqual(code.getCallingCodes().get(0), "55")) {
                    brazil = code;
                    break;
                }
            }
        }
        if (filtered != null) {
            list = r.n.e.B(filtered);
        }
        if (list != null && brazil != null) {
            Intrinsics.checkNotNull(brazil);
            // Removing the entry before inserting it at index 0 keeps it from appearing twice in
            // the spinner.
            list.remove(brazil);
        }
        if (list != null && brazil != null) {
            Intrinsics.checkNotNull(brazil);
            list.add(0, brazil);
        }
        Spinner spinner = (Spinner) activity.findViewById(R.id.country_code_spinner);
        Intrinsics.checkNotNull(list);
        LayoutInflater inflater = LayoutInflater.from(activity);
        spinner.setAdapter(new CountryCodeAdapter(activity, R.layout.country_code_spinner, list, inflater));
    }
}
