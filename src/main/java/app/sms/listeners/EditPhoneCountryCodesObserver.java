/*
 * Fills the country-code spinner on the edit-phone screen whenever the observed list of country
 * codes changes. The list is filtered to entries whose first calling code is non-empty. The first
 * entry with calling code 55 is then moved to position 0, and the result is wrapped in a
 * CountryCodeAdapter set on country_code_spinner. A null list stays null through every step and
 * then fails the requireNonNull check before any adapter is set.
 */
package app.sms.listeners;

import android.view.LayoutInflater;
import android.widget.Spinner;

import androidx.lifecycle.Observer;

import app.registration.CountryCodeAdapter;
import br.com.garlebex.roadcardapp.R;
import br.com.garlebex.roadcardapp.data.model.CountryCode;
import br.com.garlebex.roadcardapp.ui.sms.EditPhoneActivity;
import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public final class EditPhoneCountryCodesObserver implements Observer<Object> {
    public final EditPhoneActivity activity;

    public EditPhoneCountryCodesObserver(EditPhoneActivity activity) {
        this.activity = activity;
    }

    @Override
    @SuppressWarnings("unchecked")
    public final void onChanged(Object obj) {
        EditPhoneActivity activity = this.activity;
        List<CountryCode> countryCodes = (List<CountryCode>) obj;
        // Keep only the countries that have a calling code
        ArrayList<CountryCode> validCodes;
        if (countryCodes == null) {
            validCodes = null;
        } else {
            validCodes = new ArrayList<>();
            for (CountryCode countryCode : countryCodes) {
                // Only the first calling code is read, so each entry needs at least one.
                if (((CharSequence) countryCode.getCallingCodes().get(0)).length() > 0) {
                    validCodes.add(countryCode);
                }
            }
        }
        CountryCode brazil = null;
        if (validCodes != null) {
            for (CountryCode countryCode : validCodes) {
                // Only the first match is kept; if none exists, the list keeps its order.
                if ("55".equals(countryCode.getCallingCodes().get(0))) {
                    brazil = countryCode;
                    break;
                }
            }
        }
        List<CountryCode> sortedCodes = null;
        if (validCodes != null) {
            // A copy is taken, so removing and reinserting the match leaves validCodes unchanged.
            sortedCodes = CollectionsKt.toMutableList(validCodes);
        }
        // Move Brazil to the top of the list
        if (sortedCodes != null && brazil != null) {
            // Removing and then adding at index 0 keeps the other entries in their filtered order,
            // so calling codes [1, 44, 55] become [55, 1, 44].
            sortedCodes.remove(brazil);
        }
        if (sortedCodes != null && brazil != null) {
            sortedCodes.add(0, brazil);
        }
        Spinner spinner = (Spinner) activity.findViewById(R.id.country_code_spinner);
        Objects.requireNonNull(sortedCodes);
        LayoutInflater inflater = LayoutInflater.from(activity);
        spinner.setAdapter(new CountryCodeAdapter(activity, R.layout.country_code_spinner, sortedCodes, inflater));
    }

}
