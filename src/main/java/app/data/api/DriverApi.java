/*
 * Retrofit interface that creates a driver and updates either its contact fields or its full data,
 * all as JSON bodies; Call<Void> discards any reply body.
 */
package app.data.api;

import br.com.garlebex.roadcardapp.data.model.MidDriver;
import br.com.garlebex.roadcardapp.data.model.MidDriverToUpdate;
import br.com.garlebex.roadcardapp.data.model.UpdateEmailPhone;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface DriverApi {
    /**
     * Constant set once from initCompanion, which always returns 0.
     */
    int COMPANION = initCompanion();

    static int initCompanion() {
        return 0;
    }

    @POST("motorista")
    @Headers("Content-Type:application/json")
    Call<Void> createDriver(@Body MidDriver body);

    /**
     * cpf fills the path segment; Retrofit rejects a null path value with IllegalArgumentException
     * before any request is sent.
     */
    @POST("motorista/{cpf}/alterar/email-telefone")
    @Headers("Content-Type:application/json")
    Call<Void> updateEmailPhone(@Path("cpf") String cpf, @Body UpdateEmailPhone body);

    @POST("motorista/{cpf}/alterar")
    @Headers("Content-Type:application/json")
    Call<Void> updateDriver(@Path("cpf") String cpf, @Body MidDriverToUpdate body);
}
