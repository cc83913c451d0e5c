/*
 * Rebuilds the home screen's banner pager each time a map of banner lists arrives. It installs a
 * new BannerPagerAdapter, redraws one indicator dot per page, swaps the page-change listener and
 * restarts the auto-scroll Timer. The current listener and Timer are kept in fields, so each new
 * emission first removes or cancels the ones made by the previous emission. The constructor
 * registers a view-lifecycle observer that cancels the Timer on ON_DESTROY. When the chosen list
 * is the one under TRUE, it is also written to the banner cache through the fragment's view model,
 * and the banner download is then marked in LastDownloadCache.
 */
package app.dashboard.home;

import android.content.Context;
import android.database.DataSetObserver;
import android.os.Handler;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.Observer;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.viewpager.widget.ViewPager;

import p.a.a.a.b2.prefs.LastDownloadCache;
import app.data.store.TableDao;
import app.home.banner.pager.BannerPagerAdapter;
import app.util.PictureStorage;
import br.com.garlebex.roadcardapp.R;
import br.com.garlebex.roadcardapp.data.model.BannerCache;
import br.com.garlebex.roadcardapp.data.model.LastDownloadType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;
import java.util.Timer;

import kotlin.reflect.KProperty;
import kotlin.jvm.internal.Intrinsics;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.PagerAdapter;

public final class BannersObserver implements Observer {
    public final HomeFragment fragment;
    /**
     * Kept between onChanged calls so the next emission can detach this exact listener before
     * attaching its replacement.
     */
    private BannerPageChangeListener pageChangeListener;
    /**
     * Null before the first non-empty emission and again after cancelAutoScroll runs.
     */
    private Timer autoScrollTimer;

    @Override
    public final void onChanged(Object t) {
        HashMap hashMap = (HashMap) t;
        HomeFragment homeFragment = this.fragment;
        KProperty<Object>[] properties = HomeFragment.delegatedProperties;
        Intrinsics.checkNotNullParameter(homeFragment, "this$0");
        // A null or empty map, or an empty selected list, returns without touching the UI, so the
        // previous adapter, listener and timer stay in place.
        if (hashMap != null && !hashMap.isEmpty()) {
            // banners under TRUE are freshly downloaded, under FALSE they come from the cache
            boolean containsKey = hashMap.containsKey(Boolean.TRUE);
            // Picks the list under TRUE when that key exists and the list under FALSE otherwise;
            // e.g. {FALSE: cached, TRUE: fresh} yields the fresh list, while {FALSE: cached}
            // yields the cached one.
            List list = (List) hashMap.get(Boolean.valueOf(containsKey));
            if (list != null && !list.isEmpty()) {
                List sortedBanners = r.n.e.u(list, new BannerPositionComparator<>());
                FragmentActivity requireActivity = homeFragment.requireActivity();
                Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
                // The adapter is stored on the fragment's homeAdapter field, and the
                // notifyDataSetChanged call below goes through that same field.
                homeFragment.homeAdapter = new BannerPagerAdapter(requireActivity, sortedBanners, (BannerCacheRepository) homeFragment.modelBanner.getValue());
                View pagerView = homeFragment.getView();
                ((ViewPager) (pagerView == null ? null : pagerView.findViewById(R.id.viewPager))).setAdapter(homeFragment.homeAdapter);
                BannerPagerAdapter bannerPagerAdapter = homeFragment.homeAdapter;
                Intrinsics.checkNotNull(bannerPagerAdapter);
                // Dots are added in page order and the whole list is handed to
                // BannerPageChangeListener.
                ArrayList<ImageView> indicators = new ArrayList<>();
                Context context = homeFragment.requireActivity();
                Intrinsics.checkNotNullExpressionValue(context, "requireActivity()");
                Intrinsics.checkNotNullParameter(context, "context");
                Intrinsics.checkNotNullParameter(context, "context");
                // 13dp in pixels
                int indicatorSize = (int) TypedValue.applyDimension(1, 13.0F, context.getResources().getDisplayMetrics());
                // The indicator container is emptied before the loop, so each emission leaves
                // count dots instead of adding to the dots from earlier emissions.
                View indicatorView = homeFragment.getView();
                ((LinearLayout) (indicatorView == null ? null : indicatorView.findViewById(R.id.layout_page_indicator))).removeAllViews();
                int count = bannerPagerAdapter.getCount();
                int i = 0;
                // The do-while runs count times when count > 0; e.g. count 4 gives i = 1, 2, 3, 4
                // and four dots, each indicatorSize pixels square.
                if (count > 0) {
                    do {
                        i++;
                        FragmentActivity activity = homeFragment.getActivity();
                        ImageView imageView = new ImageView(activity);
                        imageView.setImageDrawable(ContextCompat.getDrawable(homeFragment.requireActivity(), R.drawable.circle_not_filled));
                        indicators.add(imageView);
                        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(indicatorSize, indicatorSize);
                        // setMargins takes raw pixels, so these 15s are not scaled by screen
                        // density the way indicatorSize is.
                        layoutParams.setMargins(15, 0, 15, 0);
                        View layoutView = homeFragment.getView();
                        ((LinearLayout) (layoutView == null ? null : layoutView.findViewById(R.id.layout_page_indicator))).addView(imageView, layoutParams);
                    } while (i < count);
                }
                // The dot picked from indicators by r.n.e.k gets the filled drawable, and all
                // others keep the outline one.
                r.n.e.k(indicators).setImageDrawable(ContextCompat.getDrawable(homeFragment.requireActivity(), R.drawable.circle_filled));
                View listenerView = homeFragment.getView();
                ViewPager listenerPager = (ViewPager) (listenerView == null ? null : listenerView.findViewById(R.id.viewPager));
                // The old listener is removed first; without this, every emission would add
                // another listener that still holds an older adapter and dot list.
                if (pageChangeListener != null) {
                    listenerPager.removeOnPageChangeListener(pageChangeListener);
                }
                pageChangeListener = new BannerPageChangeListener(homeFragment, bannerPagerAdapter, indicators);
                listenerPager.addOnPageChangeListener(pageChangeListener);
                // Handler() binds to the Looper of the thread running onChanged; DelayedPostTask
                // receives it together with the auto-scroll action.
                Handler handler = new Handler();
                BannerAutoScroll bannerAutoScroll = new BannerAutoScroll(homeFragment, list);
                // The timer first fires after 500 ms and then every 3000 ms; a new Timer
                // replaces the previous one on each emission.
                cancelAutoScroll();
                autoScrollTimer = new Timer();
                autoScrollTimer.schedule(new DelayedPostTask(handler, bannerAutoScroll), 500L, 3000L);
                PagerAdapter adapter = homeFragment.homeAdapter;
                if (adapter != null) {
                    // tells the pager and its observers that the data changed
                    adapter.notifyDataSetChanged();
                }
                // Only a list taken from the TRUE key is persisted; a list shown from the FALSE
                // key is not written back.
                if (containsKey) {
                    HomeViewModel homeViewModel = homeFragment.getHomeViewModel();
                    LastDownloadCache lastDownloadCache = homeFragment.lastDownload;
                    if (lastDownloadCache != null) {
                        Objects.requireNonNull(homeViewModel);
                        Intrinsics.checkNotNullParameter(list, "banners");
                        Intrinsics.checkNotNullParameter(lastDownloadCache, "lastDownload");
                        // Stored banner files are cleared before the new cache row is built from
                        // lastSyncDate and the list.
                        PictureStorage.instance.clearBannerFiles();
                        BannerCache from = new BannerCache().from(homeViewModel.lastSyncDate, list);
                        BannerCacheRepository bannerCacheRepository = homeViewModel.bannerModel;
                        Objects.requireNonNull(bannerCacheRepository);
                        Intrinsics.checkNotNullParameter(from, "banner");
                        TableDao<BannerCache> cache = bannerCacheRepository.cache;
                        LastDownloadType type = LastDownloadType.BANNER;
                        // The row is inserted under the BANNER type's value before that type is
                        // marked as downloaded, so the mark is set only after the insert returns.
                        cache.insertItem(from, true, type.getValue());
                        lastDownloadCache.markDownloaded(type);
                        return;
                    }
                    // Reached when the fragment's lastDownload is still null: the Kotlin runtime
                    // throws UninitializedPropertyAccessException, and the throw null after it
                    // never runs.
                    Intrinsics.throwUninitializedPropertyAccessException("lastDownload");
                    throw null;
                }
            }
        }
    }

    /**
     * getViewLifecycleOwner requires the fragment's view to exist, so this observer can only be
     * built while that view is alive.
     */
    public BannersObserver(HomeFragment homeFragment) {
        this.fragment = homeFragment;
        homeFragment.getViewLifecycleOwner().getLifecycle().addObserver(new LifecycleObserver() {
            // Cancelling on the view's ON_DESTROY stops the 3000 ms ticks once the view they
            // scroll is gone.
            @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
            public void onDestroy() {
                cancelAutoScroll();
            }
        });
    }

    /**
     * Can be called any number of times: a null timer is skipped and the field is cleared after
     * cancel, so the calls from onChanged and from ON_DESTROY do not conflict.
     */
    private void cancelAutoScroll() {
        if (autoScrollTimer != null) {
            autoScrollTimer.cancel();
            autoScrollTimer = null;
        }
    }
}
