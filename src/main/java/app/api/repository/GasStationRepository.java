/*
 * Declares the single operation for registering a credentialed gas station and getting a Call for
 * its response.
 */
package app.api.repository;

import br.com.garlebex.roadcardapp.data.model.GasStationCredentialed;
import br.com.garlebex.roadcardapp.data.network.response.GasStationCredentialedResponse;

import retrofit2.Call;

public interface GasStationRepository {
    Call<GasStationCredentialedResponse> registerGasStation(GasStationCredentialed gasStation);
}
