/*
 * Renders a start-date error message on the filter screen. A null message hides the label and
 * restores the gray input, and any other value turns the input red and shows the message text.
 */
package app.financialtransactions.filter.model;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import br.com.garlebex.roadcardapp.R;
import br.com.garlebex.roadcardapp.ui.financialTransactions.filter.FinancialTransactionsFilterActivity;

import androidx.lifecycle.Observer;

public final class StartDateErrorObserver implements Observer {

    public final FinancialTransactionsFilterActivity activity;

    public StartDateErrorObserver(FinancialTransactionsFilterActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object it) {
        final FinancialTransactionsFilterActivity activity = this.activity;
        final String msg = (String) it;
        // This observer and the start-date validation observer write to the same input and label,
        // so whichever emits last decides what the user sees.
        if(msg == null) {
            ((TextView)activity.findViewById(R.id.startDateTypeInvalid)).setVisibility(View.INVISIBLE);
            ((EditText)activity.findViewById(R.id.startDateEditText)).setBackgroundResource(R.drawable.background_input_gray);
        }
        else {
            ((EditText)activity.findViewById(R.id.startDateEditText)).setBackgroundResource(R.drawable.background_input_red);
            ((TextView)activity.findViewById(R.id.startDateTypeInvalid)).setVisibility(View.VISIBLE);
            ((TextView)activity.findViewById(R.id.startDateTypeInvalid)).setText(msg);
        }
    }

}
