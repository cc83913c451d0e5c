/*
 * Declares reporting an app version string for a cpf and receiving the server's response.
 */
package app.api.repository;

import br.com.garlebex.roadcardapp.data.network.response.SendVersionResponse;

import retrofit2.Call;

public interface VersionRepository {
    Call<SendVersionResponse> sendVersion(String cpf, String version);
}
