/*
 * Holds one Boolean validity flag per vehicle document field, a MidDriver holder, and the year
 * check that can feed the two year flags. The observers in this package read such flags this way:
 * true selects the gray input style, false selects the red style with the error label, and an
 * unset or null value changes nothing.
 */
package app.ui.vehicle.resume;

import br.com.garlebex.roadcardapp.data.model.MidDriver;

import java.util.Calendar;

import app.ui.base.DriverInfoViewModel;
import androidx.lifecycle.MutableLiveData;

public final class VehicleDocumentResumeViewModel extends DriverInfoViewModel {
    public final MutableLiveData<Boolean> crvNumberValid = new MutableLiveData<>();
    public final MutableLiveData<Boolean> ownerNameValid = new MutableLiveData<>();
    public final MutableLiveData<Boolean> modelValid = new MutableLiveData<>();
    public final MutableLiveData<Boolean> licensePlateValid = new MutableLiveData<>();
    public final MutableLiveData<Boolean> chassisNumberValid = new MutableLiveData<>();
    public final MutableLiveData<Boolean> capPotCilValid = new MutableLiveData<>();
    public final MutableLiveData<Boolean> ownerDocumentValid = new MutableLiveData<>();
    public final MutableLiveData<Boolean> renavamValid = new MutableLiveData<>();
    public final MutableLiveData<Boolean> manufacturingYearValid = new MutableLiveData<>();
    public final MutableLiveData<Boolean> modelYearValid = new MutableLiveData<>();
    public final MutableLiveData<Boolean> brandValid = new MutableLiveData<>();
    /**
     * A LiveData holding a MidDriver, kept apart from the validity flags. Like them, it starts
     * with no value set.
     */
    public final MutableLiveData<MidDriver> driver2 = new MutableLiveData<>();

    // A year is valid when it has four characters and is not after the current year
    public final boolean isValidYear(String str) {
        // Calendar field 1 is Calendar.YEAR, so this gives the current year in the default time
        // zone.
        int i = Calendar.getInstance().get(1);
        // Example: a four-digit string equal to the current year gives true and one above it gives
        // false. "999" fails the length test before parsing, four non-digit characters such as
        // "abcd" make parseInt throw NumberFormatException, and a null argument throws
        // NullPointerException.
        return str.length() > 0 && str.length() == 4 && Integer.parseInt(str) <= i;
    }
}
