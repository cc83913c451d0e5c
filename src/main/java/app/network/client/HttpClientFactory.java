/*
 * Builds the OkHttp client used without authorization: the same TLS, timeout and cache setup as
 * AuthorizedClientFactory, but with an inline trust manager, AcceptAllHostnameVerifier, body
 * logging that is always on and only SessionInterceptor. It adds no Authorization or device
 * headers and touches no static state.
 */
package app.network.client;

import android.content.Context;

import app.data.types.SessionInterceptor;

import java.io.File;
import java.security.SecureRandom;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

/**
 * Creates a initial HttpClient.
 */
@SuppressWarnings("OverlyBroadCatchBlock")
public final class HttpClientFactory {

	public static final OkHttpClient createClient(Context context) {
		File cacheDir = context.getCacheDir();
		int size = 5 * 1024 * 1024; // 5 MB

		okhttp3.Cache cache = new okhttp3.Cache(cacheDir, size);

		try {
			// Inline trust manager that behaves like NoOpTrustManager, taking server checks and
			// accepted issuers from the platform default manager.
			X509TrustManager[] trustManager = new X509TrustManager[]{new X509TrustManager() {
				private final X509TrustManager platform = TrustAllTrustManager.platformTrustManager();

				@Override
				public void checkClientTrusted(X509Certificate[] chain, String authType) {
				}

				@Override
				public void checkServerTrusted(X509Certificate[] chain, String authType)
					throws CertificateException {
					// A CertificateException from the platform rejects the chain and ends the TLS
					// handshake.
					platform.checkServerTrusted(chain, authType);
				}

				@Override
				public X509Certificate[] getAcceptedIssuers() {
					return platform.getAcceptedIssuers();
				}
			}};

			// Install the trust manager
			SSLContext sslContext = SSLContext.getInstance("SSL");
			sslContext.init(null, trustManager, new SecureRandom());
			SSLSocketFactory sslSocketFactory = sslContext.getSocketFactory();

			OkHttpClient.Builder builder = new OkHttpClient.Builder();
			builder.sslSocketFactory(sslSocketFactory, trustManager[0]);
			builder.hostnameVerifier(AcceptAllHostnameVerifier.INSTANCE);

			HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
			HttpLoggingInterceptor.Level loggingLevel = HttpLoggingInterceptor.Level.BODY;

			loggingInterceptor.setLevel(loggingLevel);

			// Reads the same preference as AuthorizedClientFactory, so both clients share one
			// timeout in minutes.
			int timeout = (int) context.getSharedPreferences("com.roadcard.android.prefs", 0).getInt(
				"prefs_request_timeout", 1);

			builder.readTimeout(timeout, TimeUnit.MINUTES);
			builder.writeTimeout(timeout, TimeUnit.MINUTES);
			builder.connectTimeout(timeout, TimeUnit.MINUTES);

			builder.cache(cache);
			// Registered before SessionInterceptor, so the log shows each request before that
			// interceptor handles it.
			builder.addInterceptor(loggingInterceptor);

			// Custom interceptors
			builder.addInterceptor(new SessionInterceptor(context));

			return builder.build();
		} catch (Exception e) {
			// Setup failures are rethrown unchecked, so callers handle no checked exceptions.
			throw new RuntimeException(e);
		}
	}
}
