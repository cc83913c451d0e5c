/*
 * Returns the map to the device location when clicked and reloads places without a filter.
 */
package app.ui.network;

import android.app.Activity;
import android.location.Location;
import android.view.View;

import com.google.android.gms.maps.model.LatLng;

public final class RecenterClickListener implements View.OnClickListener {

    public final NetworkFragment fragment;

    public RecenterClickListener(NetworkFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // Clearing both search coordinates makes the place list measure distances from
        // currentLocation again.
        fragment.searchLongitude = null;
        fragment.searchLatitude = null;
        Location latitudeSource = fragment.currentLocation;
        Location longitudeSource = fragment.currentLocation;
        // With no current location yet, the camera animates to 0,0.
        LatLng latLng = new LatLng(latitudeSource == null ? 0.0 : latitudeSource.getLatitude(),
                longitudeSource != null ? longitudeSource.getLongitude() : 0.0);
        Activity activity = fragment.getActivity();
        // With no activity the camera stays where it is, but places still reload.
        if (activity != null) {
            activity.runOnUiThread(new CameraAnimateRunnable(latLng, fragment));
        }
        fragment.loadPlaces();
    }
}
