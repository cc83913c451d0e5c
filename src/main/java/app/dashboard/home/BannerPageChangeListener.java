/*
 * Keeps the banner indicator dots in step with the ViewPager. On each page selection it records
 * the position on the fragment, resets the first count dots to the hollow drawable, then fills the
 * dot at the selected position. Scroll and scroll-state callbacks are left empty.
 */
package app.dashboard.home;

import androidx.fragment.app.FragmentActivity;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import app.home.banner.pager.BannerPagerAdapter;
import br.com.garlebex.roadcardapp.R;

import java.util.ArrayList;
import kotlin.jvm.internal.Intrinsics;
import androidx.core.content.ContextCompat;

public final class BannerPageChangeListener implements ViewPager.OnPageChangeListener {
    public final HomeFragment fragment;
    public final BannerPagerAdapter adapter;
    public final ArrayList<ImageView> indicators;

    public BannerPageChangeListener(HomeFragment homeFragment, BannerPagerAdapter bannerPagerAdapter, ArrayList<ImageView> arrayList) {
        this.fragment = homeFragment;
        this.adapter = bannerPagerAdapter;
        this.indicators = arrayList;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // The selected page index is handed back to the fragment through its pendingState field.
        this.fragment.pendingState = position;
        int count = this.adapter.getCount();
        // The loop visits indexes 0 to count-1, so indicators must hold at least count views. With
        // 3 pages, dots 0, 1 and 2 are cleared. An empty adapter skips the loop.
        if (count > 0) {
            int index = 0;
            while (true) {
                int next = index + 1;
                ImageView indicator = this.indicators.get(index);
                FragmentActivity activity = this.fragment.getActivity();
                // The fragment must still be attached; a null activity makes checkNotNull throw.
                Intrinsics.checkNotNull(activity);
                indicator.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.circle_not_filled));
                if (next >= count) {
                    break;
                }
                index = next;
            }
        }
        // The page position also indexes the dot list, so selecting page 2 fills the third dot.
        ImageView selected = this.indicators.get(position);
        FragmentActivity activity = this.fragment.getActivity();
        Intrinsics.checkNotNull(activity);
        selected.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.circle_filled));
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
