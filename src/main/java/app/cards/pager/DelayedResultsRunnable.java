/*
 * Runs after the 2000 ms delay set by DelayedResultsObserver and hands the stored Boolean-keyed
 * map to the fragment's showItems.
 */
package app.cards.pager;

import java.util.HashMap;
import java.util.List;

public final class DelayedResultsRunnable implements Runnable {

    public final HashMap results;
    public final FinancialTransactionsFragment fragment;

    public DelayedResultsRunnable(HashMap results1, FinancialTransactionsFragment pFragment) {
        results = results1;
        fragment = pFragment;
    }

    public final void run() {
        HashMap results1 = results;
        FinancialTransactionsFragment homeFragment = fragment;
        if (results1 == null) {
            homeFragment.showItems(null, true);
        } else {
            // A true key makes the flag true and selects that entry's list; without it the list
            // under false is sent with false. A null map gives (null, true).
            boolean resultKey = results1.containsKey(true);
            List value = (List) results1.get(resultKey);
            homeFragment.showItems(value, resultKey);

        }
    }
}
