/*
 * Handles the finished device-location request. On success with a result, it stores the Location
 * in the fragment and logs its coordinates under the fragment's class name. It then moves the map
 * camera there at zoom 14.
 */
package app.ui.network;

import android.location.Location;
import android.util.Log;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

public final class LocationCompleteListener implements OnCompleteListener {
    public final NetworkFragment fragment;

    public LocationCompleteListener(NetworkFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onComplete(Task task) {
        // A failed task or a null result changes nothing, so currentLocation keeps its earlier
        // value and the camera stays put.
        if (task.isSuccessful() && task.getResult() != null) {
            fragment.currentLocation = (Location) task.getResult();
            Location location = fragment.currentLocation;
            Log.d(NetworkFragment.class.getSimpleName(),
                    "Latitude: " + (location == null ? null : Double.valueOf(location.getLatitude())));
            Location location1 = fragment.currentLocation;
            Log.d(NetworkFragment.class.getSimpleName(),
                    "Longitude " + (location1 != null ? Double.valueOf(location1.getLongitude()) : null));
            Location latitudeSource = fragment.currentLocation;
            Location longitudeSource = fragment.currentLocation;
            LatLng latLng = new LatLng(latitudeSource == null ? 0.0 : latitudeSource.getLatitude(),
                    longitudeSource != null ? longitudeSource.getLongitude() : 0.0);
            GoogleMap map = fragment.googleMap;
            if (map != null) {
                // moveCamera jumps without animation, unlike animateCamera in
                // CameraAnimateRunnable; a null map skips the move, but the location is still
                // stored.
                map.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 14.0F));
            }
        }
    }
}
