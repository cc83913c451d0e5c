/*
 * Defers each LiveData value by 2000 ms: onChanged posts a DelayedResultsRunnable, holding the map
 * and fragment, to a Handler on the calling thread's Looper, and that runnable later calls
 * showItems.
 */
package app.cards.pager;

import android.os.Handler;

import androidx.lifecycle.Observer;

import java.util.HashMap;

public final class DelayedResultsObserver implements Observer {

    public final FinancialTransactionsFragment fragment;

    public DelayedResultsObserver(FinancialTransactionsFragment pFragment) {
        fragment = pFragment;
    }

    public final void onChanged(Object t) {
        FinancialTransactionsFragment homeFragment = fragment;
        HashMap results = (HashMap) t;
        (new Handler()).postDelayed((Runnable) (new DelayedResultsRunnable(results, homeFragment)), 2000L);
    }
}
