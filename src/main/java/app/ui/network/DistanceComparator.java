/*
 * Orders places by their distance from the current location, nearest first; through Kotlin's
 * compareValues, a place with no distance sorts before every place that has one.
 */
package app.ui.network;

import br.com.garlebex.roadcardapp.data.model.GoogleMapPlace;

import java.util.Comparator;

public final class DistanceComparator<T> implements Comparator<GoogleMapPlace> {
    @Override // java.util.Comparator
    public final int compare(GoogleMapPlace googleMapPlace, GoogleMapPlace googleMapPlace2) {
        return kotlin.comparisons.ComparisonsKt.compareValues(googleMapPlace.getDistanceFromCurrentLocation(), googleMapPlace2.getDistanceFromCurrentLocation());
    }
}
