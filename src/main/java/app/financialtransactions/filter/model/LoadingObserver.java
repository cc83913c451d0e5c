/*
 * Shows or removes the loading indicator on the filter activity as a loading flag is emitted: true
 * calls showLoading and false calls popFragment.
 */
package app.financialtransactions.filter.model;

import app.ui.base.BaseActivity;

import br.com.garlebex.roadcardapp.ui.financialTransactions.filter.FinancialTransactionsFilterActivity;

import kotlin.jvm.internal.Intrinsics;

import androidx.lifecycle.Observer;

public final class LoadingObserver implements Observer {

    public final FinancialTransactionsFilterActivity activity;

    public LoadingObserver(FinancialTransactionsFilterActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object it) {
        BaseActivity activity = this.activity;
        Boolean loading = (Boolean) it;
        // A null emission throws NullPointerException here before either branch runs.
        Intrinsics.checkNotNull(loading);
        if(loading) {
            // both arguments left at their defaults
            activity.showLoading("", false);
        }
        else {
            activity.popFragment();
        }
    }

}
