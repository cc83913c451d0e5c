/*
 * Fills and opens the bottom sheet that lists nearby places. It reads the view model's
 * nearbyPlaces and stamps each place with its approximate distance in meters from the searched
 * point or the device location. It sorts a copy with DistanceComparator and binds it to a
 * PlaceAdapter along with the fragment's click callback and filter type. An empty or null list
 * shows the empty result view instead of the list.
 */
package app.ui.network;

import android.content.Context;
import android.location.Location;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import br.com.garlebex.roadcardapp.R;
import br.com.garlebex.roadcardapp.data.model.GoogleMapPlace;
import br.com.garlebex.roadcardapp.data.model.NetworkFilterType;

import com.flipboard.bottomsheet.BottomSheetLayout;
import com.google.android.gms.maps.model.LatLng;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

public final class ShowPlacesClickListener implements View.OnClickListener {
    public final NetworkFragment fragment;

    public ShowPlacesClickListener(NetworkFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View de) {
        LayoutInflater inflater = LayoutInflater.from(fragment.getContext());
        View root = fragment.getView();
        // The sheet root is passed only for layout params; attachToRoot is false because the
        // finished view is handed to the bottom sheet at the end.
        View sheetView = inflater.inflate(R.layout.bottom_sheet_content,
                (ViewGroup) (root == null ? null : root.findViewById(R.id.bottomSheet)), false);
        RecyclerView recyclerView = (RecyclerView) sheetView.findViewById(R.id.mapPlaceRecyclerView);
        // A null LiveData value is treated like an empty list.
        List<GoogleMapPlace> places = fragment.getViewModel().nearbyPlaces.getValue();
        if (places == null) {
            places = CollectionsKt.emptyList();
        }
        if (!places.isEmpty()) {
            // Distances are measured from the searched point, else from the device location
            Double searchLatitude = fragment.searchLatitude;
            // Latitude and longitude are resolved separately. Example: a searchLatitude of 10.5 is
            // used as is; when it is null the device latitude is used, and with no location either
            // it becomes 0.0.
            double latitude;
            if (searchLatitude == null) {
                Location location = fragment.currentLocation;
                latitude = location == null ? 0.0 : location.getLatitude();
            } else {
                latitude = searchLatitude;
            }
            Double searchLongitude = fragment.searchLongitude;
            double longitude;
            if (searchLongitude == null) {
                Location location = fragment.currentLocation;
                longitude = location == null ? 0.0 : location.getLongitude();
            } else {
                longitude = searchLongitude;
            }
            LatLng currentLoc = new LatLng(latitude, longitude);
            for (GoogleMapPlace place : places) {
                // Places missing either coordinate keep whatever distance they already had, and
                // they are still listed and sorted.
                if (place.getLatitude() != null && place.getLongitude() != null) {
                    Double placeLatitude = place.getLatitude();
                    Intrinsics.checkNotNull(placeLatitude);
                    double placeLat = placeLatitude;
                    Double placeLongitude = place.getLongitude();
                    Intrinsics.checkNotNull(placeLongitude);
                    double placeLon = placeLongitude;
                    // distanceTo returns the approximate surface distance in meters as a float;
                    // the empty provider string plays no part in it.
                    Location from = new Location("");
                    from.setLatitude(currentLoc.latitude);
                    from.setLongitude(currentLoc.longitude);
                    Location to = new Location("");
                    to.setLatitude(placeLat);
                    to.setLongitude(placeLon);
                    place.setDistanceFromCurrentLocation(from.distanceTo(to));
                }
            }
            // sortedWith returns a new list, so the view model's list keeps its order while its
            // places carry the new distances.
            List<GoogleMapPlace> sortedPlaces = CollectionsKt.sortedWith(places, new DistanceComparator<>());
            recyclerView.setHasFixedSize(true);
            recyclerView.setLayoutManager(new LinearLayoutManager(fragment.getContext()));
            Context context = fragment.requireContext();
            r.r.b.l<GoogleMapPlace, r.m_2> onPlaceClick = fragment.onPlaceClick;
            NetworkFilterType filterType = fragment.filterType;
            // filterType must be set before this click, or checkNotNull throws.
            Intrinsics.checkNotNull(filterType);
            recyclerView.setAdapter(new PlaceAdapter(context, sortedPlaces, onPlaceClick, filterType));
            recyclerView.setVisibility(View.VISIBLE);
            sheetView.findViewById(R.id.emptyMapResult).setVisibility(View.GONE);
        } else {
            recyclerView.setVisibility(View.GONE);
            sheetView.findViewById(R.id.emptyMapResult).setVisibility(View.VISIBLE);
        }
        View currentRoot = fragment.getView();
        ((BottomSheetLayout) (currentRoot == null ? null : currentRoot.findViewById(R.id.bottomSheet))).k(sheetView, null);
    }
}
