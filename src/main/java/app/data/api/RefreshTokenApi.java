/*
 * Retrofit interface that trades a refresh token, sent as a query value on a POST, for a
 * LoginResponse holding new tokens.
 */
package app.data.api;

import br.com.garlebex.roadcardapp.data.network.response.LoginResponse;

import retrofit2.Call;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface RefreshTokenApi {
    @POST("oauth/refresh")
    Call<LoginResponse> refreshToken(@Query("refresh_token") String refreshToken);
}
