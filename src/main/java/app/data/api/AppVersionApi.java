/*
 * Declares one Retrofit endpoint that reports an app version for the driver whose cpf is given.
 */
package app.data.api;

import br.com.garlebex.roadcardapp.data.network.response.SendVersionResponse;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface AppVersionApi {
    /**
     * Constant set once from initCompanion, which always returns 0.
     */
    int COMPANION = initCompanion();

    static int initCompanion() {
        return 0;
    }

    /**
     * cpf is written into the path and version goes out as a query value; Retrofit leaves a null
     * version out of the URL.
     */
    @GET("motorista/{cpf}/enviar-versao")
    Call<SendVersionResponse> sendVersion(@Path("cpf") String cpf, @Query("version") String version);
}
