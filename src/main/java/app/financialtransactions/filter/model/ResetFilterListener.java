/*
 * Resets the filter form on click. Each of the three spinners goes back to the entry whose text
 * matches the select_item string, and both date fields are emptied.
 */
package app.financialtransactions.filter.model;

import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import app.util.SpinnerUtils;

import br.com.garlebex.roadcardapp.R;
import br.com.garlebex.roadcardapp.ui.financialTransactions.filter.FinancialTransactionsFilterActivity;

public final class ResetFilterListener implements android.view.View.OnClickListener {

    public final FinancialTransactionsFilterActivity activity;

    public ResetFilterListener(FinancialTransactionsFilterActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(final View v) {
        // Each position is looked up by SpinnerUtils.positionOf in the spinner's own entries, and
        // setText(null) leaves the field showing empty text. Only the widgets change here, not a
        // FilterArgs or the view model.
        FinancialTransactionsFilterActivity activity = this.activity;
        ((Spinner)activity.findViewById(R.id.transaction_type_spinner)).setSelection(SpinnerUtils.positionOf((Spinner)activity.findViewById(R.id.transaction_type_spinner), activity.getString(R.string.select_item)));
        ((Spinner)activity.findViewById(R.id.period_type_spinner)).setSelection(SpinnerUtils.positionOf((Spinner)activity.findViewById(R.id.period_type_spinner), activity.getString(R.string.select_item)));
        ((Spinner)activity.findViewById(R.id.spinner_order_contracts)).setSelection(SpinnerUtils.positionOf((Spinner)activity.findViewById(R.id.spinner_order_contracts), activity.getString(R.string.select_item)));
        ((EditText)activity.findViewById(R.id.startDateEditText)).setText(null);
        ((EditText)activity.findViewById(R.id.endDateEditText)).setText(null);
    }

}
