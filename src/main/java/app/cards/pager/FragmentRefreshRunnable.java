package app.cards.pager;

/**
 * Calls reload() on the held fragment each time it runs.
 */
public final class FragmentRefreshRunnable implements Runnable {
    public final HomeFragment fragment;

    public FragmentRefreshRunnable(HomeFragment pFragment) {
        fragment = pFragment;
    }

    public final void run() {
        HomeFragment homeFragment = fragment;

        homeFragment.reload();
    }
}
