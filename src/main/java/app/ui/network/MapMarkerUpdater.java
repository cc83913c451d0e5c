/*
 * Redraws the map each time a new list of places arrives. It reveals the bottom panel and its
 * shadow line, clears every existing marker, adds one marker per place with a pin chosen from the
 * fragment's bank filter, and then calls goBackToActivity. It reads googleMap, bankFilterActive
 * and selectedBankType from the fragment on each change, so their values at that moment decide the
 * result, not their values at construction.
 */
package app.ui.network;

import android.view.View;
import android.widget.LinearLayout;

import br.com.garlebex.roadcardapp.R;
import br.com.garlebex.roadcardapp.data.model.GoogleMapPlace;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.Observer;

public final class MapMarkerUpdater implements Observer {
    public final NetworkFragment fragment;

    public MapMarkerUpdater(NetworkFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object o) {
        NetworkFragment fragment = this.fragment;
        List<GoogleMapPlace> places = (List<GoogleMapPlace>) o;
        View view = fragment.getView();
        ((LinearLayout) (view == null ? null : view.findViewById(R.id.bottomLayout))).setVisibility(View.VISIBLE);
        View rootView = fragment.getView();
        (rootView == null ? null : rootView.findViewById(R.id.shadowBottomLine)).setVisibility(View.VISIBLE);
        GoogleMap googleMap = fragment.googleMap;
        if (googleMap != null) {
            // Clearing first leaves the map holding exactly this list's markers; with no map yet,
            // nothing is cleared or drawn, but goBackToActivity still runs.
            googleMap.clear();
        }
        for (GoogleMapPlace place : places) {
            Double latitude = place.getLatitude();
            Double longitude = place.getLongitude();
            // A missing coordinate falls back to 0.0, so a place with latitude null and longitude
            // -46.6 is pinned at (0.0, -46.6) rather than skipped.
            LatLng position = new LatLng(latitude == null ? 0.0 : latitude.doubleValue(),
                    longitude == null ? 0.0 : longitude.doubleValue());
            MarkerOptions options = new MarkerOptions();
            options.position(position);
            // Bank pins depend on the selected bank, every other place gets the gas station pin
            int pinResource;
            if (fragment.bankFilterActive) {
                String selectedBankType = fragment.selectedBankType;
                if (Intrinsics.areEqual(selectedBankType, fragment.getString(R.string.bank_bbb))) {
                    pinResource = R.drawable.pin_banco_do_brasil;
                } else if (Intrinsics.areEqual(selectedBankType, fragment.getString(R.string.bank_bradesco))) {
                    pinResource = R.drawable.pin_banco_bradesco;
                } else {
                    // A selected bank type equal to none of the three bank strings throws, which
                    // ends the loop with only the earlier markers drawn and skips
                    // goBackToActivity.
                    if (!Intrinsics.areEqual(selectedBankType, fragment.getString(R.string.bank_24_hours))) {
                        throw new IllegalArgumentException("This is not a valid bank type.");
                    }
                    pinResource = R.drawable.pin_banco_24;
                }
            } else {
                pinResource = R.drawable.pin_banco_do_posto;
            }
            options.icon(BitmapDescriptorFactory.fromResource(pinResource));
            GoogleMap currentMap = fragment.googleMap;
            Marker marker;
            if (currentMap == null) {
                marker = null;
            } else {
                marker = currentMap.addMarker(options);
            }
            if (marker == null) {
                continue;
            }
            // The place is stored on its own marker so it can be read back later through getTag.
            marker.setTag(place);
        }
        fragment.goBackToActivity();
    }
}
