package app.ui.vehicle.resume;

import br.com.garlebex.roadcardapp.data.model.MidDriver;

import java.util.Calendar;

import app.ui.base.DriverInfoViewModel;
import n.s.t_2;

public final class VehicleDocumentResumeViewModel extends DriverInfoViewModel {
    public final t_2<Boolean> crvNumberValid = new t_2<>();
    public final t_2<Boolean> ownerNameValid = new t_2<>();
    public final t_2<Boolean> modelValid = new t_2<>();
    public final t_2<Boolean> licensePlateValid = new t_2<>();
    public final t_2<Boolean> chassisNumberValid = new t_2<>();
    public final t_2<Boolean> capPotCilValid = new t_2<>();
    public final t_2<Boolean> ownerDocumentValid = new t_2<>();
    public final t_2<Boolean> renavamValid = new t_2<>();
    public final t_2<Boolean> manufacturingYearValid = new t_2<>();
    public final t_2<Boolean> modelYearValid = new t_2<>();
    public final t_2<Boolean> brandValid = new t_2<>();
    public final t_2<MidDriver> driver2 = new t_2<>();

    // A year is valid when it has four characters and is not after the current year
    public final boolean isValidYear(String str) {
        // Calendar field 1 is YEAR, read on every call in the default time zone.
        int i = Calendar.getInstance().get(1);
        // The length > 0 test is already implied by length == 4. An empty string returns false
        // before parsing. Four characters that are not a number make parseInt throw
        // NumberFormatException.
        return str.length() > 0 && str.length() == 4 && Integer.parseInt(str) <= i;
    }
}
