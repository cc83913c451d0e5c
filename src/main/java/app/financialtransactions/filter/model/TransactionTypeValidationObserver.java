/*
 * Shows or hides the transaction type error label as its validity flag changes: true removes it,
 * false shows it and null changes nothing.
 */
package app.financialtransactions.filter.model;

import android.view.View;
import android.widget.TextView;

import br.com.garlebex.roadcardapp.R;
import br.com.garlebex.roadcardapp.ui.financialTransactions.filter.FinancialTransactionsFilterActivity;

import kotlin.jvm.internal.Intrinsics;

import androidx.lifecycle.Observer;

public final class TransactionTypeValidationObserver implements Observer {

    public final FinancialTransactionsFilterActivity activity;

    public TransactionTypeValidationObserver(FinancialTransactionsFilterActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object it) {
        final FinancialTransactionsFilterActivity activity = this.activity;
        Boolean valid = (Boolean) it;
        // GONE is used here, unlike the INVISIBLE of the date labels, so the label gives up its
        // layout space while the type is valid.
        if(Intrinsics.areEqual(valid, Boolean.TRUE)) {
            ((TextView)activity.findViewById(R.id.transactionTypeInvalid)).setVisibility(View.GONE);
        }
        else if(Intrinsics.areEqual(valid, Boolean.FALSE)) {
            ((TextView)activity.findViewById(R.id.transactionTypeInvalid)).setVisibility(View.VISIBLE);
        }
    }

}
