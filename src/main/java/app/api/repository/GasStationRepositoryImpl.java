/*
 * Registers a gas station by passing the model to MainApi after a null check, and returns the Call
 * unexecuted for the caller to run.
 */
package app.api.repository;

import br.com.garlebex.roadcardapp.data.model.GasStationCredentialed;
import br.com.garlebex.roadcardapp.data.network.response.GasStationCredentialedResponse;

import app.data.api.MainApi;

import kotlin.jvm.internal.Intrinsics;
import retrofit2.Call;

public final class GasStationRepositoryImpl implements GasStationRepository {
    public final MainApi api;

    public GasStationRepositoryImpl(MainApi api) {
        Intrinsics.checkNotNullParameter(api, "api");
        this.api = api;
    }

    @Override
    public Call<GasStationCredentialedResponse> registerGasStation(
            GasStationCredentialed gasStation) {
        // A null gasStation fails here, before any Call is created.
        Intrinsics.checkNotNullParameter(gasStation, "gasStation");
        return api.registerGasStation(gasStation);
    }
}
