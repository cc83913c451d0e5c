/*
 * Observes a Boolean LiveData and calls showLoading on the fragment when it is true and
 * goBackToActivity when it is false.
 */
package app.cards.pager;

import androidx.lifecycle.Observer;

import app.ui.base.BaseFragment;

public final class LoadingStateObserver implements Observer<Object> {

    public final FinancialTransactionsFragment listener;

    @Override
    public void onChanged(Object value) {
        BaseFragment homeFragment = listener;
        Boolean isLoading = (Boolean) value;

        // Auto-unboxing means a null value throws NullPointerException instead of choosing a
        // branch.
        if (isLoading) {
            homeFragment.showLoading();
        } else {
            homeFragment.goBackToActivity();
        }
    }

    public LoadingStateObserver(FinancialTransactionsFragment pListener) {
        listener = pListener;
    }
}
