/*
 * Validation state for the RG summary screen: one Boolean LiveData per form field plus loading,
 * save and driver channels. isValidBirthday checks a dd/MM/yyyy string in stages: calendar
 * validity through DateValidator, then not in the future, then at most 90 calendar years back. It
 * returns false as soon as a stage fails.
 */
package app.resume.rg.viewmodel;

import androidx.lifecycle.MutableLiveData;

import app.api.repository.RegisterAndUpdateRepository;
import app.menu.DocumentsCache;
import app.ui.base.DriverInfoViewModel;
import app.util.DateValidator;

import br.com.garlebex.roadcardapp.data.model.MidDriver;

import kotlin.collections.ArraysKt;
import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Locale;

@SuppressWarnings("unchecked")
public final class ResumeRgViewModel extends DriverInfoViewModel {
    /**
     * Index of the first split part, the day, in isValidBirthday.
     */
    public static final int ZERO = 0;

    static {
        // Brazilian state codes (UF); the list itself is not kept
        ArraysKt.asList(new String[]{"AC", "AL", "AM", "AP", "BA", "CE", "DF", "ES", "GO", "MA", "MG", "MS", "MT", "PA", "PB",
                "PE", "PI", "PR", "RJ", "RN", "RO", "RR", "RS", "SC", "SE", "SP", "TO"});
    }

    public final MutableLiveData<Boolean> cpfError = new MutableLiveData<>();
    public final MutableLiveData<Boolean> ufStateError = new MutableLiveData<>();
    public final MutableLiveData<Boolean> birthdayError = new MutableLiveData<>();
    public final MutableLiveData<Boolean> rgError = new MutableLiveData<>();
    public final MutableLiveData<Boolean> nameError = new MutableLiveData<>();
    public final MutableLiveData<Boolean> motherNameError = new MutableLiveData<>();
    public final MutableLiveData<Boolean> fatherNameError = new MutableLiveData<>();
    public final MutableLiveData<Boolean> registerNumberError = new MutableLiveData<>();
    public final MutableLiveData<Boolean> categoryError = new MutableLiveData<>();
    public final MutableLiveData<Boolean> expireDateError = new MutableLiveData<>();
    public final MutableLiveData<Boolean> loadingState = new MutableLiveData<>();
    public final MutableLiveData<Boolean> saveSuccess = new MutableLiveData<>();
    public final MutableLiveData<Boolean> cpfDifferentError = new MutableLiveData<>();
    public final MutableLiveData<Boolean> saveFailure = new MutableLiveData<>();
    public final MutableLiveData<MidDriver> driverData = new MutableLiveData<>();
    public final MutableLiveData<MidDriver> savedDriver = new MutableLiveData<>();
    public final RegisterAndUpdateRepository registerAndUpdateRepository;
    public final DocumentsCache registerModel;

    public ResumeRgViewModel(@NotNull RegisterAndUpdateRepository registerAndUpdateRepository, @NotNull DocumentsCache model) {
        this.registerAndUpdateRepository = registerAndUpdateRepository;
        this.registerModel = model;
    }

    public boolean isValidBirthday(@NotNull String birthday) {
        // Only 10-character strings, the width of dd/MM/yyyy, reach the DateValidator checks;
        // shorter or longer input returns false at once.
        if (birthday.length() > 0 && birthday.length() == 10 &&
                DateValidator.INSTANCE.isValidDateFormat(birthday) && DateValidator.INSTANCE.isValidDate(birthday)) {

            SimpleDateFormat format = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault());
            // Non-lenient parsing rejects out-of-range fields such as a day of 32 instead of
            // rolling them into the next month.
            format.setLenient(false);
            boolean isInFuture;
            try {
                // parse yields midnight at the start of that day, so today's date is not after now
                // and passes.
                isInFuture = format.parse(birthday).after(new Date());
            } catch (ParseException e) {
                e.printStackTrace();
                // A parse failure is treated as not in the future, so the string still goes on to
                // the age check.
                isInFuture = false;
            }

            if (!isInFuture) {
                List mm;

                // Splitting on "/" gives day, month and year in that order; for day 15 and month
                // 03 this yields i = 15, b = 3 and calendar month 2.
                mm = StringsKt.split(birthday, new String[]{"/"}, false, 0);
                int i = Integer.parseInt((String) mm.get(ZERO));
                int b = Integer.parseInt((String) mm.get(1));
                int y = Integer.parseInt((String) mm.get(2));

                // GregorianCalendar months are zero-based
                GregorianCalendar gc = new GregorianCalendar(y, b - 1, i);
                // Only years are compared: with the current year Y, a birth year of Y - 90 passes
                // and Y - 91 fails, whatever the month or day.
                return (!(Calendar.getInstance().get(Calendar.YEAR) - gc.get(Calendar.YEAR) > 90));
            }
        }
        // Reached when any earlier check fails or the date lies in the future.
        return false;
    }
}
