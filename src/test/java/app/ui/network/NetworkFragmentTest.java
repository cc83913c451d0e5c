package app.ui.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import br.com.garlebex.roadcardapp.R;
import br.com.garlebex.roadcardapp.SignedIn;
import br.com.garlebex.roadcardapp.Steps;
import br.com.garlebex.roadcardapp.data.model.GoogleMapPlace;
import br.com.garlebex.roadcardapp.data.model.NetworkType;
import br.com.garlebex.roadcardapp.ui.main.MainActivity;
import java.util.ArrayList;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import standin.StandIn;
import standin.StandInState;

/** The map of gas stations and cash withdrawal: places near the device, nearest first; the filter narrows them. */
@RunWith(RobolectricTestRunner.class)
public class NetworkFragmentTest {

    @Before
    public void onAvenidaPaulista() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(-23.5614);
        here.setLongitude(-46.6559);
        here.setTime(System.currentTimeMillis());
        LocationManager locations = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(locations).simulateLocation(here);
    }

    /** Opens the map as the More menu's StationsListener or BanksListener does and waits for its places. */
    private static NetworkFragment openMap(MainActivity main, NetworkType type) throws InterruptedException {
        NetworkFragment map = new NetworkFragment();
        Bundle arguments = new Bundle();
        arguments.putSerializable("networkType", type);
        map.setArguments(arguments);
        main.getSupportFragmentManager().beginTransaction()
                .replace(R.id.fragment_container, map, NetworkFragment.class.getName()).addToBackStack("BACKSTACK").commit();
        assertTrue(SignedIn.idleUntil(() -> map.getView() != null && map.requireView().findViewById(R.id.bottomLayout).getVisibility() == View.VISIBLE));
        return map;
    }

    /** The names the place list in the bottom sheet shows, top to bottom (the rows past the screen too). */
    private static List<String> listedPlaces(NetworkFragment map) throws InterruptedException {
        Steps.press(map.requireView().findViewById(R.id.showPlacesButton));
        RecyclerView list = map.requireView().findViewById(R.id.mapPlaceRecyclerView);
        assertTrue(SignedIn.idleUntil(() -> list.getChildCount() > 0));
        assertEquals(((TextView) list.getChildAt(0).findViewById(R.id.placeNameTextView)).getText().toString(),
                ((PlaceAdapter) list.getAdapter()).places.get(0).getName());
        List<String> names = new ArrayList<>();
        for (GoogleMapPlace place : ((PlaceAdapter) list.getAdapter()).places) names.add(place.getName());
        return names;
    }

    @Test
    public void theStationsNearTheDeviceAreListedNearestFirst() throws Exception {
        MainActivity main = SignedIn.home();
        NetworkFragment map = openMap(main, NetworkType.STATIONS);
        assertEquals(-23.5614, map.googleMap.getCameraPosition().target.latitude, 1e-9);
        assertEquals(List.of("Auto Posto Consolação", "Posto Brigadeiro", "Posto Rebouças"), listedPlaces(map));
    }

    @Test
    public void theBankFilterNarrowsTheCashMachinesToOneBank() throws Exception {
        MainActivity main = SignedIn.home();
        NetworkFragment map = openMap(main, NetworkType.BANKS);
        assertEquals(List.of("Banco 24 Horas - Metrô Trianon", "Banco do Brasil - Agência Paulista",
                "Bradesco - Agência Augusta", "Banco 24 Horas - Shopping Center 3"), listedPlaces(map));

        Steps.press(map.requireView().findViewById(R.id.filterButton));
        Dialog filter = ShadowDialog.getLatestDialog();
        ((Spinner) filter.findViewById(R.id.bank_type_spinner)).setSelection(2);
        assertTrue(SignedIn.idleUntil(() -> "Bradesco".equals(
                ((Spinner) filter.findViewById(R.id.bank_type_spinner)).getSelectedItem())));
        StandInState standIn = StandIn.state();
        Steps.press(filter.findViewById(R.id.filterTransactionsCTA));
        assertTrue(SignedIn.idleUntil(() -> standIn.requests().stream().anyMatch(r -> r.contains("&name=Bradesco"))));
        assertTrue(SignedIn.idleUntil(() -> main.getSupportFragmentManager().findFragmentByTag("LoadingScreenFragment") == null));
        assertEquals(List.of("Bradesco - Agência Augusta"), listedPlaces(map));
    }
}
