/*
 * OkHttp interceptor that rebuilds each request with three added headers and passes it down the
 * chain. The Authorization value is the static token that AuthorizedClientFactory.createClient
 * sets, so that factory must run before any request reaches this interceptor. The device id and
 * partner authorization come from the app's shared preferences. Headers.Builder.add appends, so a
 * header already on the request stays next to the new one.
 */
package app.network.client;

import android.content.Context;

import java.io.IOException;
import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Adds the bearer token, the device id and the partner authorization headers to outgoing requests.
 */
public final class AuthHeaderInterceptor implements Interceptor {

	public final Context context;

	public AuthHeaderInterceptor(Context context) {
		this.context = context;
	}

	@Override
	public final Response intercept(Interceptor.Chain chain) throws IOException {
		Interceptor.Chain realChain = chain;
		Request originalRequest = realChain.request();
		Objects.requireNonNull(originalRequest);

		HttpUrl url = originalRequest.url();
		String method = originalRequest.method();
		RequestBody body = originalRequest.body();
		Request.Builder rebuilt = originalRequest.newBuilder();
		Headers.Builder headers = originalRequest.headers().newBuilder();

		// If the token was never assigned, this throws Kotlin's uninitialized-property exception,
		// and the throw null after it is never reached.
		String bearerToken = AuthorizedClientFactory.token;
		if (bearerToken == null) {
			Intrinsics.throwUninitializedPropertyAccessException("token");
			throw null;
		}
		headers.add("Authorization", bearerToken);

		// A missing device id is sent as an empty header value instead of leaving the header out.
		String deviceId = context.getSharedPreferences("com.roadcard.android.prefs", 0)
			.getString("prefs_device_id", null);
		if (deviceId == null) {
			deviceId = "";
		}
		headers.add("X-DeviceUUID", deviceId);

		// With an empty-string default, the partner header is always sent, and it is empty when
		// nothing is stored.
		String pamcardAuth = context.getSharedPreferences("com.roadcard.android.prefs", 0)
			.getString("prefs_pamcard_auth", "");
		Intrinsics.checkNotNull(pamcardAuth);
		headers.add("X-PamcardAuthorization", pamcardAuth);

		if (url == null) {
			throw new IllegalStateException("url == null");
		}
		Headers authedHeaders = headers.build();

		// newBuilder copied the tags into a new map above, so the rebuilt request never shares a map
		// with the original.
		return realChain.proceed(rebuilt.url(url).method(method, body).headers(authedHeaders).build());
	}
}
