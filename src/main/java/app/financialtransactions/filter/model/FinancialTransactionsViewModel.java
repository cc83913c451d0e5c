/*
 * Holds the filter screen's state as LiveData streams: the chosen arguments, per-field validity
 * flags, a start-date error message, loading and saving flags and errors. It also offers a strict
 * date check. The value types match those the observers in this package render: booleans become
 * red or gray inputs, a null start-date message clears that field's error, and a non-null
 * FilterArgs closes the screen.
 */
package app.financialtransactions.filter.model;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;


import app.ui.base.DriverInfoViewModel;
import androidx.lifecycle.MutableLiveData;

public final class FinancialTransactionsViewModel extends DriverInfoViewModel {

    public final MutableLiveData<FilterArgs> filterArgs;
    public final MutableLiveData<String> startDateError;
    public final MutableLiveData<Boolean> startDateValid;
    public final MutableLiveData<Boolean> endDateValid;
    public final MutableLiveData<Boolean> transactionTypeValid;
    public final MutableLiveData<Boolean> loading;
    public final MutableLiveData<Boolean> saving;
    public final MutableLiveData<Throwable> error2;
    // the order and period spinners' checks, which the apply button sets beside transactionTypeValid
    public final MutableLiveData<Boolean> isValidOrder = new MutableLiveData<Boolean>();
    public final MutableLiveData<Boolean> isValidPeriodTypeFilter = new MutableLiveData<Boolean>();

    public FinancialTransactionsViewModel() {
        this.filterArgs = new MutableLiveData<FilterArgs>();
        this.startDateError = new MutableLiveData<String>();
        this.startDateValid = new MutableLiveData<Boolean>();
        this.endDateValid = new MutableLiveData<Boolean>();
        this.transactionTypeValid = new MutableLiveData<Boolean>();
        this.loading = new MutableLiveData<Boolean>();
        this.saving = new MutableLiveData<Boolean>();
        this.error2 = new MutableLiveData<Throwable>();
    }

    // accepts only strict dd/MM/yyyy dates
    public final boolean isValidDate(String date) {
        // A null argument throws NullPointerException at isEmpty. Only ten-character strings reach
        // the parser, and non-lenient parsing rejects out-of-range fields, so a day of 32 fails
        // instead of rolling into the next month. A ParseException is printed and yields false.
        if(!date.isEmpty() && date.length() == 10) {
            // A new formatter on each call avoids sharing a SimpleDateFormat, which is not
            // thread-safe.
            SimpleDateFormat format = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault());
            format.setLenient(false);
            boolean parsed;
            try {
                Date parsedDate = format.parse(date);
                System.out.println(parsedDate);
                parsed = true;
            } catch (ParseException e) {
                e.printStackTrace();
                parsed = false;
            }
            if(parsed) {
                return true;
            }
        }

        return false;
    }
}
