/*
 * Calls the held fragment's reload when run, so a reload can be scheduled as a Runnable.
 */
package app.cards.pager;

public final class FragmentCollapseRunnable implements Runnable {
    public final FinancialTransactionsFragment fragment;

    public FragmentCollapseRunnable(FinancialTransactionsFragment pFragment) {
        fragment = pFragment;
    }

    public final void run() {
        FinancialTransactionsFragment homeFragment = fragment;
        homeFragment.reload();
    }
}
