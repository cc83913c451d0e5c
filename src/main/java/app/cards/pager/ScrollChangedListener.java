/*
 * Loads more data as the fragment's NestedScrollView is scrolled: on each scroll change it checks
 * whether the content's bottom is in view and, if loadMore is set and no load is running, calls
 * applyFilter with the current tab.
 */
package app.cards.pager;

import android.view.View;
import android.view.ViewTreeObserver;

import androidx.core.widget.NestedScrollView;

import br.com.garlebex.roadcardapp.R;

public final class ScrollChangedListener implements ViewTreeObserver.OnScrollChangedListener {

    public final FinancialTransactionsFragment fragment;

    public ScrollChangedListener(FinancialTransactionsFragment pFragment) {
        fragment = pFragment;
    }

    public final void onScrollChanged() {
        FinancialTransactionsFragment homeFragment = fragment;

        View view = homeFragment.getView();
        NestedScrollView scrollView = (NestedScrollView) (view == null ? null : view.findViewById(R.id.scrollView));
        if (scrollView != null) {
            View childView = scrollView.getChildAt(0);
            if (childView != null) {
                if (homeFragment.loadMore && !homeFragment.isLoading()) {
                    // Load the next page once the bottom of the content is reached
                    int bottomOfView = childView.getBottom();
                    int topOfView = scrollView.getHeight();
                    int scrollY = scrollView.getScrollY();
                    // Example: a content bottom of 2400 px, a viewport height of 800 and scrollY
                    // 1600 give 2400 <= 2400, so the end counts as reached.
                    if (bottomOfView <= (topOfView + scrollY)) {
                        // loadMore is cleared before applyFilter, so further scroll events at the
                        // bottom do not request again until something sets it back to true.
                        homeFragment.loadMore = false;
                        homeFragment.applyFilter(homeFragment.selectedTab);
                    }
                }
            }
        }
    }
}
