/*
 * Holds the financial-transaction filter selections as strings and is Serializable, so it can
 * travel as an Intent extra. Every field starts empty except the two dates. The constructor and
 * resetDates both fill these with a range from seven days ago to today, formatted through
 * DateValidator with a "/" separator.
 */
package app.financialtransactions.filter.model;

import java.io.Serializable;
import java.util.Calendar;

import app.util.DateValidator;

public final class FilterArgs implements Serializable  {

    public String transactionType;
    public String startDate;
    public String endDate;
    public String periodType;
    public String orderContracts;

    public FilterArgs() {
        this.transactionType = "";
        this.startDate = "";
        this.endDate = "";
        this.periodType = "";
        this.orderContracts = "";
        setDefaultEndDate();
        setDefaultStartDate();
    }

    /**
     * Clears the type, period and order selections and restores the default date range. The dates
     * are overwritten rather than emptied.
     */
    public final void resetDates() {
        transactionType = "";
        periodType = "";
        orderContracts = "";
        setDefaultEndDate();
        setDefaultStartDate();
    }

    // start date defaults to one week before today
    public final void setDefaultStartDate() {
        DateValidator dateValidator = DateValidator.INSTANCE;
        Calendar calendar = Calendar.getInstance();
        // Calendar.add carries across month and year boundaries. On the 3rd of a month, for
        // example, the start date lands between the 24th and the 27th of the previous month,
        // depending on that month's length.
        calendar.add(Calendar.DATE, -7);

        String startDate = dateValidator.formatCalendar(calendar);
        startDate = dateValidator.formatWithSeparator(startDate, "/");
        this.startDate = startDate;
    }

    public final void setDefaultEndDate() {
            DateValidator dateValidator = DateValidator.INSTANCE;
            // Takes the current moment at each call, so two instances built on either side of
            // midnight get different end dates.
            Calendar calendar = Calendar.getInstance();

            String endDate = dateValidator.formatCalendar(calendar);
            endDate = dateValidator.formatWithSeparator(endDate, "/");
            this.endDate = endDate;
    }

    public final void setTransactionType(String transactionType) {
        this.transactionType = transactionType;
    }

    public final void setOrderContracts(String orderContracts) {
        this.orderContracts = orderContracts;
    }

    public final void setPeriodType(String periodType) {
        this.periodType = periodType;
    }
}
