package app.financialtransactions.filter.model;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import n.s.t_2;

import app.ui.base.DriverInfoViewModel;

public final class FinancialTransactionsViewModel extends DriverInfoViewModel {

    public final t_2<FilterArgs> filterArgs;
    public final t_2<String> startDateError;
    public final t_2<Boolean> startDateValid;
    public final t_2<Boolean> endDateValid;
    public final t_2<Boolean> transactionTypeValid;
    public final t_2<Boolean> loading;
    public final t_2<Boolean> saving;
    public final t_2<Throwable> error2;
    // the order and period spinners' checks, which the apply button sets beside transactionTypeValid
    public final t_2<Boolean> isValidOrder = new t_2<Boolean>();
    public final t_2<Boolean> isValidPeriodTypeFilter = new t_2<Boolean>();

    public FinancialTransactionsViewModel() {
        this.filterArgs = new t_2<FilterArgs>();
        this.startDateError = new t_2<String>();
        this.startDateValid = new t_2<Boolean>();
        this.endDateValid = new t_2<Boolean>();
        this.transactionTypeValid = new t_2<Boolean>();
        this.loading = new t_2<Boolean>();
        this.saving = new t_2<Boolean>();
        this.error2 = new t_2<Throwable>();
    }

    // accepts only strict dd/MM/yyyy dates
    public final boolean isValidDate(String date) {
        // The value must be exactly ten characters long. A null date throws NullPointerException.
        if(!date.isEmpty() && date.length() == 10) {
            SimpleDateFormat format = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault());
            // Strict parsing rejects impossible dates such as 31/02/2024 instead of rolling them
            // into March.
            format.setLenient(false);
            boolean parsed;
            try {
                Date parsedDate = format.parse(date);
                System.out.println(parsedDate);
                parsed = true;
            } catch (ParseException e) {
                // A parse failure is logged and then reported as false, never thrown to the
                // caller.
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
