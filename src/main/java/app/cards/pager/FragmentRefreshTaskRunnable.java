package app.cards.pager;

/**
 * Calls reload() on the held fragment each time it runs.
 */
public final class FragmentRefreshTaskRunnable implements Runnable {
    public final HomeFragment fragment;

    public FragmentRefreshTaskRunnable(HomeFragment pFragment) {
        fragment = pFragment;
    }
    
    public final void run() {
        HomeFragment homeFragment = fragment;

        homeFragment.reload();
    }
}
