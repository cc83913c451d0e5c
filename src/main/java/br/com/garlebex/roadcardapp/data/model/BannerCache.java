/*
 * Cache record, extending DataModel and mapped by Gson to the keys lastSyncDate and banners, that
 * holds a sync date and a list of banners. from merges a new download into the existing list
 * instead of replacing it, while the setters replace either field directly and reject null.
 */
package br.com.garlebex.roadcardapp.data.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.data.store.DataModel;

import kotlin.jvm.internal.Intrinsics;

/**
 * A cached list of banners
 */
public final class BannerCache extends DataModel {
    // The date sync
    @SerializedName("lastSyncDate")
    private String lastSyncDate = "";
    // A list of banners
    @SerializedName("banners")
    private List<Banner> banners = new ArrayList<>();

    public final BannerCache from(String lastSyncDate, List<Banner> newBanners) {
        Intrinsics.checkNotNullParameter(newBanners, "banners");
        this.lastSyncDate = lastSyncDate != null ? lastSyncDate : "";
        // Adds a banner only if no cached banner has the same getId, and nothing is ever removed.
        // Cached 1,2 plus new 2,3 gives 1,2,3. A repeated id inside newBanners is added once,
        // because the first copy is already in the list when the second is checked.
        for (Banner banner : newBanners) {
            Iterator<Banner> it = this.banners.iterator();
            boolean found = false;
            while (it.hasNext()) {
                if (banner.getId() == it.next().getId()) {
                    found = true;
                }
            }
            // The add casts banners to ArrayList, so the list must be an ArrayList; one of another
            // type stored through setBanners makes this throw ClassCastException.
            if (!found) {
                ((ArrayList<Banner>) this.banners).add(banner);
            }
        }
        return this;
    }

    public final List<Banner> getBanners() {
        return this.banners;
    }

    public final String getLastSyncDate() {
        return this.lastSyncDate;
    }

    public final void setBanners( List<Banner> list) {
        Intrinsics.checkNotNullParameter( list, "<set-?>");
        this.banners = list;
    }

    public final void setLastSyncDate( String lastSyncDate) {
        Intrinsics.checkNotNullParameter( lastSyncDate, "<set-?>");
        this.lastSyncDate = lastSyncDate;
    }
}
