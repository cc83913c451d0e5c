/*
 * Moves the home banner carousel one step each time it runs. It shows the page at the fragment's
 * pendingState index with a smooth scroll, then moves that index forward, and goes back to zero
 * once the index has passed the last banner. The counter lives in the fragment, so it keeps its
 * value from one run to the next.
 */
package app.dashboard.home;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import br.com.garlebex.roadcardapp.R;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class BannerAutoScroll implements Runnable {
    public final List $banners;
    public final HomeFragment fragment;

    public BannerAutoScroll(HomeFragment homeFragment, List list) {
        this.fragment = homeFragment;
        this.$banners = list;
    }

    @Override
    public final void run() {
        HomeFragment homeFragment = this.fragment;
        List list = this.$banners;
        Intrinsics.checkNotNullParameter(homeFragment, "this$0");
        Intrinsics.checkNotNullParameter(list, "$banners");
        // Wrap around to the first banner
        if (homeFragment.pendingState == list.size()) {
            // With three banners the runs show pages 0, 1 and 2. The index then reaches 3 and is
            // set back here, so the next run shows 0. An empty list keeps the index at 0.
            homeFragment.pendingState = 0;
        }
        View view = homeFragment.getView();
        ViewPager viewPager = (ViewPager)(view == null ? null : view.findViewById(R.id.viewPager));
        if (viewPager != null) {
            // The post-increment shows the current index and leaves index plus one for the next
            // run. When the fragment has no view, nothing is shown and the index does not move.
            viewPager.setCurrentItem(homeFragment.pendingState++, true);
        }
    }
}
