/*
 * Retrofit interface that posts a ForgotPassword JSON body to the cpf-specific endpoint;
 * Call<Void> ignores the reply body.
 */
package app.data.api;

import br.com.garlebex.roadcardapp.data.model.ForgotPassword;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface ForgotPasswordApi {
    /**
     * Constant set once from initCompanion, which always returns 0.
     */
    int COMPANION = initCompanion();

    static int initCompanion() {
        return 0;
    }

    @POST("motorista/{cpf}/esqueceu-senha")
    @Headers("Content-Type:application/json")
    Call<Void> forgotPassword(@Path("cpf") String cpf, @Body ForgotPassword forgotPassword);
}
