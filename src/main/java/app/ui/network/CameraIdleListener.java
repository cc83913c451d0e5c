/*
 * Reacts to the map camera settling after a user pan outside bank mode. It copies the camera
 * target into the fragment's current location and search coordinates, then reveals the search
 * button. It relies on movedByUser, which the move-started listener sets. It pairs with the move
 * listener, which hides the same button while panning.
 */
package app.ui.network;

import android.location.Location;
import android.view.View;
import android.widget.TextView;

import br.com.garlebex.roadcardapp.R;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;

import kotlin.jvm.internal.Intrinsics;

public final class CameraIdleListener implements GoogleMap.OnCameraIdleListener {
    public final NetworkFragment fragment;

    public CameraIdleListener(NetworkFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onCameraIdle() {
        if (fragment.movedByUser && !fragment.bankMode) {
            GoogleMap map = fragment.googleMap;
            Intrinsics.checkNotNull(map);
            LatLng target = map.getCameraPosition().target;
            if (target != null) {
                Location location = fragment.currentLocation;
                // The Location object is changed in place, so every holder of it sees the new
                // coordinates; a null location stays null.
                if (location != null) {
                    location.setLatitude(target.latitude);
                    location.setLongitude(target.longitude);
                }
                fragment.searchLatitude = target.latitude;
                fragment.searchLongitude = target.longitude;
                View root = fragment.getView();
                ((TextView) (root == null ? null : root.findViewById(R.id.searchButton))).setVisibility(View.VISIBLE);
            }
            GoogleMap currentMap = fragment.googleMap;
            Intrinsics.checkNotNull(currentMap);
            // Debug message; it is built but not logged
            Intrinsics.stringPlus("Moving was stopped in ", currentMap.getCameraPosition().target);
        }
    }
}
