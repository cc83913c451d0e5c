/*
 * Returns the chosen filter to the caller when a FilterArgs value is emitted. It finishes the
 * activity with result code 4 and puts the arguments under the "filterArgs" extra.
 */
package app.financialtransactions.filter.model;

import android.app.Activity;
import android.content.Intent;

import br.com.garlebex.roadcardapp.ui.financialTransactions.filter.FinancialTransactionsFilterActivity;

import androidx.lifecycle.Observer;

public final class ApplyFilterObserver implements Observer {

    public final FinancialTransactionsFilterActivity activity;

    public ApplyFilterObserver(FinancialTransactionsFilterActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object it) {
        final Activity activity = this.activity;
        FilterArgs filters = (FilterArgs) it;
        // A null emission is ignored and the screen stays open.
        if (filters != null) {
            Intent resultIntent = new Intent();
            resultIntent.putExtra("filterArgs", filters);
            activity.setResult(4, resultIntent);
            activity.finish();
        }
    }

}
