/*
 * Maps a start-date validity flag onto the filter screen's start-date input. True hides the label
 * over a gray background, and false shows it over a red background with the fixed startDateInvalid
 * text.
 */
package app.financialtransactions.filter.model;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import br.com.garlebex.roadcardapp.R;
import br.com.garlebex.roadcardapp.ui.financialTransactions.filter.FinancialTransactionsFilterActivity;

import kotlin.jvm.internal.Intrinsics;

import androidx.lifecycle.Observer;

public final class StartDateValidationObserver implements Observer {

    public final FinancialTransactionsFilterActivity activity;

    public StartDateValidationObserver(FinancialTransactionsFilterActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object it) {
        final FinancialTransactionsFilterActivity activity = this.activity;
        Boolean valid = (Boolean) it;
        // Null leaves the field untouched. On false the label text is replaced, so a message shown
        // by the start-date error observer is overwritten with the fixed one.
        if(Intrinsics.areEqual(valid, Boolean.TRUE)) {
            ((EditText)activity.findViewById(R.id.startDateEditText)).setBackgroundResource(R.drawable.background_input_gray);
            ((TextView)activity.findViewById(R.id.startDateTypeInvalid)).setVisibility(View.INVISIBLE);
        }
        else if(Intrinsics.areEqual(valid, Boolean.FALSE)) {
            ((EditText)activity.findViewById(R.id.startDateEditText)).setBackgroundResource(R.drawable.background_input_red);
            ((TextView)activity.findViewById(R.id.startDateTypeInvalid)).setVisibility(View.VISIBLE);
            ((TextView)activity.findViewById(R.id.startDateTypeInvalid)).setText(activity.getString(R.string.startDateInvalid));
        }
    }

}
