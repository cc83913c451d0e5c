/*
 * Recenters the search on a place posted by the view model. It moves the fragment's current
 * location to the place and copies it into the search coordinates. It then animates the camera
 * there on the UI thread and reloads places, with the stored filter or without one.
 */
package app.ui.network;

import android.app.Activity;
import android.location.Location;

import androidx.lifecycle.Observer;

import br.com.garlebex.roadcardapp.data.model.GoogleMapPlace;

import com.google.android.gms.maps.model.LatLng;

import kotlin.jvm.internal.Intrinsics;

public final class PlaceSelectedObserver implements Observer {
    public final NetworkFragment fragment;

    public PlaceSelectedObserver(NetworkFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object o) {
        GoogleMapPlace place = (GoogleMapPlace) o;
        Location location = fragment.currentLocation;
        // The place must have both coordinates; a null one makes checkNotNull throw.
        if (location != null) {
            Double latitude = place.getLatitude();
            Intrinsics.checkNotNull(latitude);
            location.setLatitude(latitude);
            Double longitude = place.getLongitude();
            Intrinsics.checkNotNull(longitude);
            location.setLongitude(longitude);
        }
        Location current = fragment.currentLocation;
        // If there is no current location yet, the whole update is skipped, including the reload.
        if (current != null) {
            fragment.searchLatitude = current.getLatitude();
            fragment.searchLongitude = current.getLongitude();
            LatLng latLng = new LatLng(current.getLatitude(), current.getLongitude());
            Activity activity = fragment.getActivity();
            // A detached fragment has no activity, so the animation is skipped but places still
            // reload.
            if (activity != null) {
                activity.runOnUiThread(new CameraAnimateRunnable(latLng, fragment));
            }
            String filter = fragment.selectedFilter;
            if (filter != null) {
                fragment.loadFilteredPlaces(filter);
            } else {
                fragment.loadPlaces();
            }
        }
    }
}
