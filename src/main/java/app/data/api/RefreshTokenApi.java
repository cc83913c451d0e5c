package app.data.api;

import br.com.garlebex.roadcardapp.data.network.response.LoginResponse;

import w.h0.o_2;
import w.h0.t_2;

public interface RefreshTokenApi {
    /**
     * The refresh token goes as the refresh_token query value; TokenRefreshInterceptor relies on
     * this call.
     */
    @o_2("oauth/refresh")
    w.d<LoginResponse> refreshToken(@t_2("refresh_token") String refreshToken);
}
