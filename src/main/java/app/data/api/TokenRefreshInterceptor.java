/*
 * OkHttp interceptor that lets each request run and, on a 401 reply, trades the stored refresh
 * token for new tokens through a separately built Retrofit client, saves them, rebuilds the auth
 * headers and sends the request once more. Token state lives in the app's shared preferences, read
 * and written through the PreferencesKt helpers. Because intercept is synchronized, requests
 * through one instance run one at a time, so a refresh and its token saves finish before the next
 * request begins.
 */
package app.data.api;

import android.content.Context;

import br.com.garlebex.roadcardapp.data.network.response.LoginResponse;

import java.util.concurrent.TimeUnit;

import app.network.client.AuthorizedClientFactory;
import app.util.PreferencesKt;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import kotlin.jvm.internal.Intrinsics;
import retrofit2.converter.gson.GsonConverterFactory;
import com.jakewharton.retrofit2.adapter.kotlin.coroutines.CoroutineCallAdapterFactory;

/**
 * Intercepts 401 Unauthorized responses, refreshes the auth token,
 * and retries the original request with the new token.
 */
public final class TokenRefreshInterceptor implements Interceptor {

    /**
     * Used for every preferences read and write and for building the refresh client.
     */
    public final Context context;

    public TokenRefreshInterceptor(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
    }

    @Override
    public synchronized Response intercept(Interceptor.Chain chain) throws IOException {
        Intrinsics.checkNotNullParameter(chain, "chain");
        Request originalRequest = chain.request();
        // The first attempt always goes out unchanged; only its status decides whether a refresh
        // happens.
        Response response = chain.proceed(originalRequest);

        if (response.code() == 401) {
            // An absent refresh token becomes the empty string and is still sent to the refresh
            // endpoint; a stored null fails the check below with NullPointerException.
            String refreshToken = PreferencesKt.getPreferences(context).getString("prefs_pamcard_auth_refresh", "");
            Intrinsics.checkNotNull(refreshToken);

            // Builds a separate Retrofit instance for the token refresh call
            Context clientContext = this.context;
            Intrinsics.checkNotNullParameter(clientContext, "context");
            OkHttpClient.Builder clientBuilder = new OkHttpClient().newBuilder();
            long timeout = 90;
            TimeUnit unit = TimeUnit.SECONDS;
            clientBuilder.connectTimeout(timeout, unit);
            clientBuilder.readTimeout(timeout, unit);
            clientBuilder.writeTimeout(timeout, unit);
            clientBuilder.build();

            retrofit2.Retrofit.Builder retrofitBuilder = new retrofit2.Retrofit.Builder();
            retrofitBuilder.baseUrl("https://cloud.service.example/caminhoneiro-backend/api/v06/middleware/");
            // The Retrofit instance is built anew on each 401 rather than cached, with the Gson
            // converter so the reply parses into LoginResponse.
            retrofitBuilder.client(AuthorizedClientFactory.createClient(AuthorizedClientFactory.INSTANCE, clientContext, null, false, 6));
            GsonConverterFactory converterFactory = GsonConverterFactory.create();
            retrofitBuilder.addConverterFactory(converterFactory);
            CoroutineCallAdapterFactory callAdapterFactory = CoroutineCallAdapterFactory.create();
            retrofitBuilder.addCallAdapterFactory(callAdapterFactory);
            Object api = retrofitBuilder.build().create(RefreshTokenApi.class);
            Intrinsics.checkNotNullExpressionValue(api, "Builder()\n              \u2026reshTokenApi::class.java)");
            // execute runs the refresh synchronously on the calling thread, still inside the
            // synchronized method; an IOException from it propagates out of intercept.
            retrofit2.Response<LoginResponse> refreshResponse = ((RefreshTokenApi) api).refreshToken(refreshToken).execute();

            // Any other outcome falls through: for example a 400 from the refresh endpoint means
            // the caller receives the original 401 unchanged.
            if (refreshResponse != null && refreshResponse.code() == 200) {
                // A 200 with no body fails this check with NullPointerException before any token
                // is saved.
                Intrinsics.checkNotNull(refreshResponse.body());
                // Both tokens are stored before the retry is built, and they persist for later
                // requests as well.
                PreferencesKt.saveAuthToken(this.context, refreshResponse.body().getAccessToken());
                Intrinsics.checkNotNull(refreshResponse.body());
                PreferencesKt.saveAuthRefreshToken(this.context, refreshResponse.body().getRefreshToken());

                Request.Builder requestBuilder = originalRequest.newBuilder();
                // Each header is removed before being added, because addHeader appends and would
                // otherwise leave the stale value beside the new one.
                requestBuilder.removeHeader("Authorization");
                requestBuilder.removeHeader("X-DeviceUUID");
                requestBuilder.removeHeader("X-PamcardAuthorization");
                requestBuilder.addHeader("Authorization", PreferencesKt.getAuthorizationHeader(this.context));
                String deviceId = PreferencesKt.getDeviceId(this.context);
                // OkHttp rejects a null header value, so a missing device id is sent as an empty
                // header.
                if (deviceId == null) {
                    deviceId = "";
                }
                requestBuilder.addHeader("X-DeviceUUID", deviceId);
                // The secondary auth header is read back from preferences as stored; an absent
                // value becomes the empty string.
                String secondaryAuth = PreferencesKt.getPreferences(this.context).getString("prefs_pamcard_auth", "");
                Intrinsics.checkNotNull(secondaryAuth);
                requestBuilder.addHeader("X-PamcardAuthorization", secondaryAuth);
                // The retry's result is returned as it is; a second 401 here does not start
                // another refresh.
                // The 401 is closed first: OkHttp refuses a second proceed while it is open.
                response.close();
                return chain.proceed(requestBuilder.build());
            }
        }

        return response;
    }
}
