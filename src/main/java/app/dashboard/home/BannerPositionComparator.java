/*
 * Orders banners ascending by their position value using Kotlin's compareValues, which places a
 * null value before any non-null one.
 */
package app.dashboard.home;

import br.com.garlebex.roadcardapp.data.model.Banner;

import java.util.Comparator;

public final class BannerPositionComparator<T> implements Comparator {
    @Override
    public final int compare(Object first, Object second) {
        return kotlin.comparisons.ComparisonsKt.compareValues(((Banner) first).getPositionBanner(), ((Banner) second).getPositionBanner());
    }
}
