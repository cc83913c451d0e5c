/*
 * Maps a Boolean LiveData to the fragment's UI: true calls showLoading, false calls
 * goBackToActivity.
 */
package app.cards.pager;

import androidx.lifecycle.Observer;

import app.ui.base.BaseFragment;

public final class ProgressObserver implements Observer<Object> {

    public final FinancialTransactionsFragment listener;

    @Override
    public void onChanged(Object value) {
        BaseFragment fragment = listener;
        Boolean isLoading = (Boolean) value;
        // Unboxing here means a null value throws NullPointerException rather than picking either
        // branch.
        if (isLoading) {
            fragment.showLoading();
        } else {
            fragment.goBackToActivity();
        }
    }

    public ProgressObserver(FinancialTransactionsFragment pListener) {
        listener = pListener;
    }
}
