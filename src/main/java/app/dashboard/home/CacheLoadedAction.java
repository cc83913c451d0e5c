/*
 * Applies a banner cache, read beforehand, to the home view model. It copies the cache's last sync
 * date into the view model and publishes the cached banners through the banners LiveData. A null
 * cache changes neither, so any banners already shown stay on screen.
 */
package app.dashboard.home;

import br.com.garlebex.roadcardapp.data.model.Banner;
import br.com.garlebex.roadcardapp.data.model.BannerCache;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.HashMap;
import java.util.List;
import java.util.Objects;
import androidx.lifecycle.MutableLiveData;

public final class CacheLoadedAction extends Lambda<Unit> implements Function1<HomeViewModel, Unit> {
    public final BannerCache $cache;
    public final HomeViewModel $this_apply;

    public CacheLoadedAction(HomeViewModel homeViewModel, BannerCache bannerCache) {
        super(1);
        this.$this_apply = homeViewModel;
        this.$cache = bannerCache;
    }

    @Override
    public final Unit invoke(HomeViewModel homeViewModel) {
        // The argument is only checked for null; all the work uses the captured view model.
        Intrinsics.checkNotNullParameter(homeViewModel, "it");
        HomeViewModel viewModel = this.$this_apply;
        BannerCache bannerCache = this.$cache;
        Objects.requireNonNull(viewModel);
        if (bannerCache != null) {
            viewModel.lastSyncDate = bannerCache.getLastSyncDate();
            MutableLiveData<HashMap<Boolean, List<Banner>>> liveData = viewModel.banners;
            HashMap<Boolean, List<Banner>> hashMap = new HashMap<>();
            // The cached list goes under the false key of a new map, and that map replaces the
            // whole previous LiveData value instead of being merged into it.
            hashMap.put(false, bannerCache.getBanners());
            liveData.setValue(hashMap);
        }
        return Unit.INSTANCE;
    }
}
