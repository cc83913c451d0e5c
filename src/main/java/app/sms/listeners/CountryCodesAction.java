/*
 * Fills the country code spinner on the phone creation screen from an observed list. Entries
 * without a calling code are dropped, and the entry with calling code 55 is moved to the front.
 * The reordered list is handed to CountryCodeAdapter with the country_code_spinner layout.
 */
package app.sms.listeners;

import android.view.LayoutInflater;
import android.widget.Spinner;

import app.registration.CountryCodeAdapter;
import br.com.garlebex.roadcardapp.R;
import br.com.garlebex.roadcardapp.data.model.CountryCode;
import br.com.garlebex.roadcardapp.ui.sms.CreatePhoneActivity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import kotlin.collections.CollectionsKt;
import androidx.lifecycle.Observer;

public final class CountryCodesAction implements Observer {
    public final CreatePhoneActivity activity;

    @Override
    public final void onChanged(Object obj) {
        CreatePhoneActivity activity = this.activity;
        Iterable codes = (List) obj;
        List list = null;
        ArrayList filtered;
        if (codes == null) {
            filtered = null;
        } else {
            filtered = new ArrayList<>();
            for (Object item : codes) {
                // Only the first calling code of each entry is checked; an entry whose calling
                // code list is empty would throw here rather than be skipped.
                if (((CharSequence) ((CountryCode) item).getCallingCodes().get(0)).length() > 0) {
                    filtered.add(item);
                }
            }
        }
        // Brazil (+55) is moved to the top of the list
        CountryCode brazil;
        if (filtered != null) {
            Object found = null;
            Iterator iterator = filtered.iterator();
            while (iterator.hasNext()) {
                Object item = iterator.next();
                // The first match wins; any later entries with "55" keep their place in the list.
                if (Objects.equals(((CountryCode) item).getCallingCodes().get(0), "55")) {
                    found = item;
                    break;
                }
            }
            brazil = (CountryCode) found;
        } else {
            brazil = null;
        }
        if (filtered != null) {
            list = CollectionsKt.toMutableList(filtered);
        }
        if (list != null && brazil != null) {
            // Removing and then reinserting at index 0 moves the entry; e.g. [US "1", BR "55", X
            // ""] filters to [US, BR] and ends as [BR, US].
            list.remove(brazil);
        }
        if (list != null && brazil != null) {
            list.add(0, brazil);
        }
        Spinner spinner = (Spinner) activity.findViewById(R.id.country_code_spinner);
        // A null observed list leaves list null, so this throws NullPointerException before the
        // adapter is built.
        Objects.requireNonNull(list);
        LayoutInflater inflater = LayoutInflater.from(activity);
        spinner.setAdapter(new CountryCodeAdapter(activity, R.layout.country_code_spinner, list, inflater));
    }

    public CountryCodesAction(CreatePhoneActivity createPhoneActivity) {
        this.activity = createPhoneActivity;
    }
}
