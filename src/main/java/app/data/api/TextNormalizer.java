package app.data.api;

import br.com.garlebex.roadcardapp.data.network.response.TokenResponse;

import retrofit2.Call;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * The app's token endpoint on https://api.service.example/ (SplashActivity.fetchAccessToken).
 */
public interface TextNormalizer {
    /**
     * Always 0, since initCompanion only returns 0.
     */
    int cpfNormalizer = initCompanion();

    static int initCompanion() {
        return 0;
    }

    /**
     * OAuth client credentials: grant_type, scope, client_id and client_secret go as query values,
     * as in RefreshTokenApi and MainApi.login.
     */
    @POST("oauth/token")
    Call<TokenResponse> requestToken(@Query("grant_type") String grantType,
                                     @Query("scope") String scope,
                                     @Query("client_id") String clientId,
                                     @Query("client_secret") String clientSecret);
}
