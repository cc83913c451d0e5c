/*
 * Forwards each LiveData value, a map from Boolean to list, to the fragment's showItems together
 * with a flag.
 */
package app.cards.pager;

import androidx.lifecycle.Observer;

import java.util.HashMap;
import java.util.List;

public final class TransactionsObserver implements Observer {

    public final FinancialTransactionsFragment fragment;

    public TransactionsObserver(FinancialTransactionsFragment pFragment) {
        fragment = pFragment;
    }

    public final void onChanged(Object t) {
        FinancialTransactionsFragment homeFragment = fragment;
        HashMap results = (HashMap) t;
        if (results == null) {
            homeFragment.showItems(null, true);
        } else {
            // If a true key exists, its list is sent with true; otherwise the list stored under
            // false is sent with false. A null map becomes (null, true).
            boolean resultKey = results.containsKey(true);
            List value = (List) results.get(resultKey);
            homeFragment.showItems(value, resultKey);

        }
    }
}
