/*
 * Builds the OkHttp client for authenticated calls and publishes its Authorization value in the
 * static token field that AuthHeaderInterceptor reads on every request. createClient resolves the
 * token first, then sets up TLS with NoOpTrustManager and AnyHostnameVerifier, timeouts from
 * preferences, a 5 MB disk cache, optional body logging and three interceptors. Because token is
 * static, each createClient call changes the header for every client built earlier as well.
 */
package app.network.client;

import android.content.Context;

import app.data.types.SessionInterceptor;
import app.data.api.TokenRefreshInterceptor;

import br.com.garlebex.roadcardapp.data.network.response.TokenResponse;

import com.google.gson.Gson;

import java.io.File;
import java.security.SecureRandom;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

/**
 * Creates a authorized HttpClient.
 */
@SuppressWarnings("OverlyBroadCatchBlock")
public final class AuthorizedClientFactory {

	/**
	 * Holds the full header value, for example "Bearer abc", or an empty string when no stored
	 * token parses; it is null until createClient first runs.
	 */
	public static String token;

	public static final AuthorizedClientFactory INSTANCE = new AuthorizedClientFactory();

	/**
	 * Bit 2 of {@code defaults} resets the token to empty, bit 4 turns logging on. An empty token is
	 * read from the stored access token.
	 *
	 * @return A authorized HttpClient.
	 */
	public static OkHttpClient createClient(
		AuthorizedClientFactory instance,
		Context context,
		String token,
		boolean logging,
		int defaults) {

		// defaults is a bit mask. With 6, both branches run, so the passed token is ignored and
		// logging is forced on; with 0, the arguments are used as given.
		if ((defaults & 2) != 0) {
			token = "";
		}

		if ((defaults & 4) != 0) {
			logging = true;
		}

		Objects.requireNonNull(instance);

		String bearerToken = "";
		// A non-empty token is used verbatim, so the caller supplies any Bearer prefix, while an
		// empty one falls back to the JSON stored under accessToken.
		if (token.length() == 0) {
			String tokenJson = context.getSharedPreferences("com.roadcard.android.prefs", 0)
				.getString("accessToken", null);
			TokenResponse tokenResponse = null;
			if (tokenJson != null) {
				try {
					// JSON that does not parse is treated like a missing token, which leaves the
					// header value empty instead of failing client creation.
					tokenResponse = new Gson().fromJson(tokenJson, TokenResponse.class);
				} catch (Exception e) {
					tokenResponse = null;
				}
			}

			if (tokenResponse != null) {
				bearerToken = "Bearer " + tokenResponse.getAccessToken();
			}
		} else {
			bearerToken = token;
		}

		AuthorizedClientFactory.token = bearerToken;

		File cacheDir = context.getCacheDir();
		// 5 * 1024 * 1024 = 5,242,880 bytes.
		int size = 5 * 1024 * 1024; // 5 MB

		okhttp3.Cache cache = new okhttp3.Cache(cacheDir, size);

		try {
			X509TrustManager[] trustManager = new X509TrustManager[]{new NoOpTrustManager()};

			// Install the trust manager
			SSLContext sslContext = SSLContext.getInstance("SSL");
			sslContext.init(null, trustManager, new SecureRandom());
			SSLSocketFactory sslSocketFactory = sslContext.getSocketFactory();

			OkHttpClient.Builder builder = new OkHttpClient.Builder();
			builder.sslSocketFactory(sslSocketFactory, trustManager[0]);
			builder.hostnameVerifier(AnyHostnameVerifier.INSTANCE);

			// Minutes, with a default of 1, applied to read, write and connect alike; in OkHttp a
			// stored 0 means no timeout.
			int timeout = (int) context.getSharedPreferences("com.roadcard.android.prefs", 0).getInt
				("prefs_request_timeout", 1);

			builder.readTimeout(timeout, TimeUnit.MINUTES);
			builder.writeTimeout(timeout, TimeUnit.MINUTES);
			builder.connectTimeout(timeout, TimeUnit.MINUTES);

			builder.cache(cache);

			// Added ahead of the custom interceptors, so it logs each request as it was before the
			// auth headers are added.
			if (logging) {
				HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
				HttpLoggingInterceptor.Level loggingLevel = HttpLoggingInterceptor.Level.BODY;
				loggingInterceptor.setLevel(loggingLevel);
				builder.addInterceptor(loggingInterceptor);
			}

			// Custom interceptors
			builder.addInterceptor(new AuthHeaderInterceptor(context));
			// Runs after AuthHeaderInterceptor, so it receives the request with the added headers,
			// and TokenRefreshInterceptor runs after it.
			builder.addInterceptor(new SessionInterceptor(context));
			builder.addInterceptor(new TokenRefreshInterceptor(context));

			return builder.build();
		} catch (Exception e) {
			// Any setup failure, such as the SSLContext lookup, surfaces as an unchecked
			// RuntimeException that wraps the cause.
			throw new RuntimeException(e);
		}
	}
}
