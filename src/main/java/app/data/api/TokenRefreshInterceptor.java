package app.data.api;

import android.content.Context;

import br.com.garlebex.roadcardapp.data.network.response.LoginResponse;

import java.util.concurrent.TimeUnit;

import app.network.client.AuthorizedClientFactory;
import app.util.PreferencesKt;

import u.b0;
import u.e0;
import u.g0;
import u.l0;

import w.a0;

/**
 * Intercepts 401 Unauthorized responses, refreshes the auth token,
 * and retries the original request with the new token.
 */
public final class TokenRefreshInterceptor implements b0 {

    /**
     * Used to read and write the stored tokens and device id in preferences.
     */
    public final Context context;

    public TokenRefreshInterceptor(Context context) {
        r.r.c.j.e(context, "context");
        this.context = context;
    }

    /**
     * Synchronized, so only one refresh and retry runs at a time through this instance.
     */
    @Override
    public synchronized l0 a(b0.a chain) {
        r.r.c.j.e(chain, "chain");
        g0 originalRequest = ((u.q0.h.g) chain).f_4;
        l0 response = ((u.q0.h.g) chain).c(originalRequest);

        // Only a 401 starts a refresh; any other status falls through to the first response.
        if (response.k == 401) {
            // A missing refresh token falls back to an empty string, and the refresh call is still
            // made.
            String refreshToken = PreferencesKt.getPreferences(context).getString("prefs_pamcard_auth_refresh", "");
            r.r.c.j.c(refreshToken);

            // Builds a separate Retrofit instance for the token refresh call
            Context clientContext = this.context;
            r.r.c.j.e(clientContext, "context");
            e0.a clientBuilder = new e0().b();
            long timeout = 90;
            TimeUnit unit = TimeUnit.SECONDS;
            clientBuilder.b(timeout, unit);
            clientBuilder.d(timeout, unit);
            clientBuilder.f(timeout, unit);
            new e0(clientBuilder);

            w.b0.b retrofitBuilder = new w.b0.b();
            retrofitBuilder.a("https://cloud.service.example/caminhoneiro-backend/api/v06/middleware/");
            retrofitBuilder.c(AuthorizedClientFactory.createClient(AuthorizedClientFactory.INSTANCE, clientContext, null, false, 6));
            w.g0.a.a converterFactory = w.g0.a.a.c();
            retrofitBuilder.d.add(converterFactory);
            f.j.a.a.a.a.c callAdapterFactory = new f.j.a.a.a.a.c(null);
            retrofitBuilder.e.add(callAdapterFactory);
            Object api = retrofitBuilder.b().b(RefreshTokenApi.class);
            r.r.c.j.d(api, "Builder()\n              \u2026reshTokenApi::class.java)");
            a0<LoginResponse> refreshResponse = ((RefreshTokenApi) api).refreshToken(refreshToken).f();

            // A null result or any status other than 200 leaves the original 401 response as the
            // return value.
            if (refreshResponse != null && refreshResponse.a.k == 200) {
                r.r.c.j.c(refreshResponse.b);
                // Tokens are stored before the retry headers are built, because those headers are
                // read back from preferences below.
                PreferencesKt.saveAuthToken(this.context, refreshResponse.b.getAccessToken());
                r.r.c.j.c(refreshResponse.b);
                PreferencesKt.saveAuthRefreshToken(this.context, refreshResponse.b.getRefreshToken());

                g0.a requestBuilder = new g0.a(originalRequest);
                requestBuilder.f("Authorization");
                requestBuilder.f("X-DeviceUUID");
                requestBuilder.f("X-PamcardAuthorization");
                requestBuilder.a("Authorization", PreferencesKt.getAuthorizationHeader(this.context));
                String deviceId = PreferencesKt.getDeviceId(this.context);
                // A missing device id is sent as an empty header value rather than being left out.
                if (deviceId == null) {
                    deviceId = "";
                }
                requestBuilder.a("X-DeviceUUID", deviceId);
                String secondaryAuth = PreferencesKt.getPreferences(this.context).getString("prefs_pamcard_auth", "");
                r.r.c.j.c(secondaryAuth);
                requestBuilder.a("X-PamcardAuthorization", secondaryAuth);
                // The retry's result is returned as it is; a second 401 here does not start
                // another refresh.
                return ((u.q0.h.g) chain).c(requestBuilder.b());
            }
        }

        return response;
    }
}
