/*
 * Fetches nearby places, stations from the repository and single place details, and exposes the
 * results as LiveData. Each of the three fetch methods calls markDone first.
 * fetchCredentialedStations converts the repository's stations to GoogleMapPlace values itself.
 * fetchNearbyPlaces and fetchMapPlaceDetail hand NearbyPlacesFetchJob and FetchPlaceDetailJob to
 * f.a.a.b.G with uiScope, and those jobs later set nearbyPlaces, placeForRoute or placeForInfo.
 * uiScope and ioScope are both built with the same job instance.
 */
package app.ui.network;

import app.api.repository.GasStationRepository;
import app.ui.base.DriverInfoViewModel;

import br.com.garlebex.roadcardapp.data.model.GasStationCredentialed;
import br.com.garlebex.roadcardapp.data.model.GoogleMapPlace;
import br.com.garlebex.roadcardapp.data.network.response.GasStationCredentialedResponse;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import s.a.h0;
import s.a.z0;
import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.MutableLiveData;
import retrofit2.Callback;
import retrofit2.Call;
import retrofit2.Response;

public final class NetworkViewModel extends DriverInfoViewModel {
    public final s.a.q_2 job = new z0(null);
    public final s.a.a0 uiScope = f.a.a.b.a(h0.b_3.plus(this.job));
    public final s.a.a0 ioScope = f.a.a.b.a(s.a.s1.l.c.plus(this.job));
    public final MutableLiveData<List<GoogleMapPlace>> nearbyPlaces = new MutableLiveData<>();
    public final MutableLiveData<GoogleMapPlace> placeForRoute = new MutableLiveData<>();
    public final MutableLiveData<GoogleMapPlace> placeForInfo = new MutableLiveData<>();
    /**
     * Set only when the repository call fails outright; neither Places search writes to it.
     */
    public final MutableLiveData<Throwable> errorLiveData = new MutableLiveData<>();
    public final GasStationRepository networkRepository;

    public NetworkViewModel(GasStationRepository gasStationRepository) {
        Intrinsics.checkNotNullParameter(gasStationRepository, "networkRepository");
        this.networkRepository = gasStationRepository;
    }

    public final void fetchCredentialedStations(double latitude, double longitude, int radius) {
        markDone();
        // The coordinates and radius travel in a GasStationCredentialed body; enqueue runs the
        // call asynchronously, and on Android Retrofit delivers the callback on the main thread,
        // where the setValue calls below must run.
        this.networkRepository.registerGasStation(new GasStationCredentialed(latitude, longitude, radius)).enqueue(new Callback<GasStationCredentialedResponse>() {
            @Override
            public void onResponse(Call<GasStationCredentialedResponse> call, Response<GasStationCredentialedResponse> response) {
                Intrinsics.checkNotNullParameter(call, "call");
                Intrinsics.checkNotNullParameter(response, "response");
                // A non-successful status or an empty body counts as no stations, so observers
                // receive an empty list rather than an error.
                if (!response.isSuccessful() || response.body() == null) {
                    NetworkViewModel.this.nearbyPlaces.setValue(new ArrayList<>());
                    return;
                }
                NetworkViewModel networkViewModel = NetworkViewModel.this;
                GasStationCredentialedResponse gasStationCredentialedResponse = (GasStationCredentialedResponse) response.body();
                Intrinsics.checkNotNull(gasStationCredentialedResponse);
                Intrinsics.checkNotNullExpressionValue(gasStationCredentialedResponse, "response.body()!!");
                Objects.requireNonNull(networkViewModel);
                ArrayList<GoogleMapPlace> places = new ArrayList<>();
                for (GasStationCredentialedResponse.Station station : gasStationCredentialedResponse.getStations()) {
                    String name = station.getName();
                    String formatted = station.getAddress();
                    String city = station.getCity();
                    // City and state are appended only when non-empty, so address "Rua A 10" with
                    // city Campinas and state SP becomes "Rua A 10, Campinas - SP", and with an
                    // empty city "Rua A 10 - SP".
                    if (!(city == null || city.length() == 0)) {
                        StringBuilder builder = new StringBuilder();
                        builder.append((Object) formatted);
                        builder.append(", ");
                        builder.append((Object) station.getCity());
                        formatted = builder.toString();
                    }
                    String state = station.getState();
                    if (!(state == null || state.length() == 0)) {
                        StringBuilder builder2 = new StringBuilder();
                        builder2.append((Object) formatted);
                        builder2.append(" - ");
                        builder2.append((Object) station.getState());
                        formatted = builder2.toString();
                    }
                    places.add(new GoogleMapPlace(name, "", formatted, station.getLat(), station.getLng(), null, station.getPhones(), String.valueOf(station.getZipcode())));
                }
                // The converted list replaces any earlier value in nearbyPlaces, keeping the
                // response's station order.
                networkViewModel.nearbyPlaces.setValue(places);
            }

            @Override
            public void onFailure(Call<GasStationCredentialedResponse> call, Throwable throwable) {
                Intrinsics.checkNotNullParameter(call, "call");
                Intrinsics.checkNotNullParameter(throwable, "t");
                // clearDone runs before the error is published.
                NetworkViewModel.this.clearDone();
                NetworkViewModel.this.errorLiveData.setValue(throwable);
            }
        });
    }

    /**
     * Places of a type (Places API types such as gas_station or atm) within radius metres; voiceQuery,
     * when given, is a part of their name. The search runs in uiScope (the IO dispatcher);
     * NearbyPlacesPostJob posts the list to nearbyPlaces in ioScope (the main dispatcher).
     */
    public final void fetchNearbyPlaces(String voiceQuery, double latitude, double longitude, String typePlace, int radius) {
        markDone();
        // Only the arguments are captured here; building the URL, paging and detail lookups all
        // happen in NearbyPlacesFetchJob.j.
        f.a.a.b.G(this.uiScope, null, null, new NearbyPlacesFetchJob(voiceQuery, latitude, longitude, typePlace, radius, this, null), 3, null);
    }

    public final void fetchMapPlaceDetail(GoogleMapPlace googleMapPlace, Boolean bool) {
        // bool later picks the target: true sets placeForRoute and false sets placeForInfo; a null
        // value passes here but fails the non-null check in PlaceDetailDispatchJob.
        Intrinsics.checkNotNullParameter(googleMapPlace, "mapPlace");
        markDone();
        f.a.a.b.G(this.uiScope, null, null, new FetchPlaceDetailJob(googleMapPlace, this, bool, null), 3, null);
    }
}
