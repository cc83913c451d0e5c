/*
 * Background step of the banner cache load, run as an Anko doAsync block on the home view model.
 * It reads the cached banner through the view model's bannerModel. It then wraps the result, which
 * may be null, in CacheLoadedAction and passes it to i.c.a.b.b together with the same async
 * context.
 */
package app.dashboard.home;

import br.com.garlebex.roadcardapp.data.model.BannerCache;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import org.jetbrains.anko.AnkoAsyncContext;

public final class LoadBannerCacheTask extends Lambda<Unit> implements Function1<AnkoAsyncContext<HomeViewModel>, Unit> {
    public final HomeViewModel $this_apply;

    public LoadBannerCacheTask(HomeViewModel homeViewModel) {
        super(1);
        this.$this_apply = homeViewModel;
    }

    @Override
    public final Unit invoke(AnkoAsyncContext<HomeViewModel> context) {
        Intrinsics.checkNotNullParameter(context, "$this$doAsync");
        BannerCache bannerCache = this.$this_apply.bannerModel.getCachedBanner();
        i.c.a.b.b(context, new CacheLoadedAction(this.$this_apply, bannerCache));
        return Unit.INSTANCE;
    }
}
