/*
 * Mirrors an end-date validity flag onto the filter screen. A true value restores the gray input
 * background and hides the error label, and a false value turns the input red and shows the label.
 */
package app.financialtransactions.filter.model;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import br.com.garlebex.roadcardapp.R;
import br.com.garlebex.roadcardapp.ui.financialTransactions.filter.FinancialTransactionsFilterActivity;

import kotlin.jvm.internal.Intrinsics;

import androidx.lifecycle.Observer;

public final class EndDateValidationObserver implements Observer {

    public final FinancialTransactionsFilterActivity activity;

    public EndDateValidationObserver(FinancialTransactionsFilterActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object it) {
        final FinancialTransactionsFilterActivity activity = this.activity;
        Boolean valid = (Boolean) it;
        // A null value matches neither branch and leaves the field as it was. INVISIBLE rather
        // than GONE keeps the label's space, so the layout does not shift.
        if(Intrinsics.areEqual(valid, Boolean.TRUE)) {
            ((EditText)activity.findViewById(R.id.endDateEditText)).setBackgroundResource(R.drawable.background_input_gray);
            ((TextView)activity.findViewById(R.id.endDateTypeInvalid)).setVisibility(View.INVISIBLE);
        }
        else if(Intrinsics.areEqual(valid, Boolean.FALSE)) {
            ((EditText)activity.findViewById(R.id.endDateEditText)).setBackgroundResource(R.drawable.background_input_red);
            ((TextView)activity.findViewById(R.id.endDateTypeInvalid)).setVisibility(View.VISIBLE);
        }
    }

}
