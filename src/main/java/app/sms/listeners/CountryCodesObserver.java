/*
 * Fills the country-code spinner of the SMS check screen from each list of CountryCode values it
 * observes. The list is filtered to entries whose first calling code is non-empty. The first entry
 * with calling code "55" is moved to the front, and the result is wrapped in a CountryCodeAdapter
 * using the country_code_spinner layout.
 */
package app.sms.listeners;

import android.view.LayoutInflater;
import android.widget.Spinner;

import androidx.lifecycle.Observer;

import app.registration.CountryCodeAdapter;
import br.com.garlebex.roadcardapp.R;
import br.com.garlebex.roadcardapp.data.model.CountryCode;
import br.com.garlebex.roadcardapp.ui.sms.SmsCheckActivity;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class CountryCodesObserver implements Observer<Object> {
    public final SmsCheckActivity activity;

    public CountryCodesObserver(SmsCheckActivity smsCheckActivity) {
        this.activity = smsCheckActivity;
    }

    @Override
    @SuppressWarnings("unchecked")
    public final void onChanged(Object object) {
        SmsCheckActivity this$0 = this.activity;
        List<CountryCode> countryCodes = (List<CountryCode>) object;
        List<CountryCode> list2 = null;
        ArrayList<CountryCode> arrayList;
        if (countryCodes == null) {
            arrayList = null;
        } else {
            arrayList = new ArrayList<>();
            Iterator<CountryCode> iterator = countryCodes.iterator();
            while (iterator.hasNext()) {
                CountryCode next = iterator.next();
                // Only the first calling code is checked, and get(0) requires every entry to have
                // at least one.
                if (next.getCallingCodes().get(0).length() > 0) {
                    arrayList.add(next);
                }
            }
        }
        CountryCode countryCode = null;
        if (arrayList != null) {
            Iterator<CountryCode> it = arrayList.iterator();
            while (it.hasNext()) {
                CountryCode next2 = it.next();
                // The search stops at the first match, so any later "55" entries keep their
                // filtered position.
                if (Intrinsics.areEqual(next2.getCallingCodes().get(0), "55")) {
                    countryCode = next2;
                    break;
                }
            }
        }
        if (arrayList != null) {
            list2 = CollectionsKt.toMutableList(arrayList);
        }
        if (list2 != null && countryCode != null) {
            list2.remove(countryCode);
        }
        // Removing then inserting at index 0 moves the match to the front without duplicating it,
        // e.g. [1, 55, 44] becomes [55, 1, 44]; with no match the filtered order is kept.
        if (list2 != null && countryCode != null) {
            list2.add(0, countryCode);
        }
        Spinner spinner = (Spinner) this$0.findViewById(R.id.country_code_spinner);
        // A null incoming list leaves list2 null, so this check throws before any adapter is set.
        Intrinsics.checkNotNull(list2);
        LayoutInflater from = LayoutInflater.from(this$0);
        spinner.setAdapter(new CountryCodeAdapter(this$0, R.layout.country_code_spinner, list2, from));
    }
}
