/*
 * Closes the filter screen on click with result code 3 and no data intent. The caller therefore
 * gets no filter arguments, unlike the result code 4 path, which carries them.
 */
package app.financialtransactions.filter.model;

import android.app.Activity;
import android.view.View;

import br.com.garlebex.roadcardapp.ui.financialTransactions.filter.FinancialTransactionsFilterActivity;

public final class CancelFilterListener implements android.view.View.OnClickListener {

    public final FinancialTransactionsFilterActivity activity;

    public CancelFilterListener(FinancialTransactionsFilterActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        Activity activity = this.activity;
        activity.setResult(3);
        activity.finish();
    }

}
