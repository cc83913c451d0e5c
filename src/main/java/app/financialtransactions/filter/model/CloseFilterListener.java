/*
 * Handles the close button the same way as the cancel listener. It sets result code 3 with no data
 * and finishes the filter activity, so no filter choices are returned.
 */
package app.financialtransactions.filter.model;

import android.app.Activity;
import android.view.View;

import br.com.garlebex.roadcardapp.ui.financialTransactions.filter.FinancialTransactionsFilterActivity;

public final class CloseFilterListener implements android.view.View.OnClickListener {

    public final FinancialTransactionsFilterActivity activity;

    public CloseFilterListener(FinancialTransactionsFilterActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        Activity activity = this.activity;
        activity.setResult(3);
        activity.finish();
    }

}
