/*
 * Animates the fragment's map camera to a fixed coordinate when run; callers post it with
 * runOnUiThread because map calls belong on the UI thread.
 */
package app.ui.network;

import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;

public final class CameraAnimateRunnable implements Runnable {

    public final LatLng coordinate;
    public final NetworkFragment fragment;

    public CameraAnimateRunnable(LatLng coordinate, NetworkFragment fragment) {
        this.coordinate = coordinate;
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        CameraUpdate update = CameraUpdateFactory.newLatLng(coordinate);
        GoogleMap map = fragment.googleMap;
        if (map != null) {
            map.animateCamera(update);
        }
    }
}
