/*
 * Reads the cached banner record from a table-backed store. It returns the first row filtered by
 * the BANNER download type, or null when there is none. The pager adapter writes back into the
 * same store through the public cache field.
 */
package app.dashboard.home;

import android.content.Context;

import app.data.store.TableDao;
import br.com.garlebex.roadcardapp.data.model.BannerCache;
import br.com.garlebex.roadcardapp.data.model.LastDownloadType;

import java.util.ArrayList;
import java.util.Collection;
import kotlin.jvm.internal.Intrinsics;

public final class BannerCacheRepository {
    public final TableDao<BannerCache> cache;

    public BannerCacheRepository(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.cache = new TableDao<>(context, "tb_balance");
    }

    public final BannerCache getCachedBanner() {
        Collection loadFiltered = this.cache.selectItems(new BannerCache(), LastDownloadType.BANNER.getValue());
        if (!loadFiltered.isEmpty()) {
            // The result of selectItems is cast to ArrayList, so only the first of several
            // matching rows is ever returned.
            return (BannerCache) ((ArrayList) loadFiltered).get(0);
        }
        return null;
    }
}
