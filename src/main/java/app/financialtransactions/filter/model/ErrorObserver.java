/*
 * Turns emitted errors into the filter activity's generic error display, choosing the problem type
 * from the exception's class.
 */
package app.financialtransactions.filter.model;

import p.a.a.a.b2.error.PrimaryIOException;
import app.ui.base.BaseActivity;

import br.com.garlebex.roadcardapp.data.model.ProblemType;
import br.com.garlebex.roadcardapp.ui.financialTransactions.filter.FinancialTransactionsFilterActivity;

import androidx.lifecycle.Observer;

public final class ErrorObserver implements Observer {

    public final FinancialTransactionsFilterActivity activity;

    public ErrorObserver(FinancialTransactionsFilterActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object it) {
        FinancialTransactionsFilterActivity activity = this.activity;
        Throwable throwable = (Throwable) it;
        // PrimaryIOException maps to Network and everything else to ServerError. A null value also
        // lands on ServerError because instanceof is false for null.
        activity.showGenericError((throwable instanceof PrimaryIOException) ? ProblemType.Network : ProblemType.ServerError, null);
    }

}
