/*
 * When run, only calls reload on the held fragment, letting a reload be scheduled as a Runnable.
 */
package app.cards.pager;

public final class FragmentRefreshRunnable implements Runnable {
    public final FinancialTransactionsFragment fragment;

    public FragmentRefreshRunnable(FinancialTransactionsFragment pFragment) {
        fragment = pFragment;
    }

    public final void run() {
        FinancialTransactionsFragment homeFragment = fragment;

        homeFragment.reload();
    }
}
