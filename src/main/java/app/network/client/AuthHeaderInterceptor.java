package app.network.client;

import android.content.Context;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;

import r.n.i_2;
import r.r.c.j;

import u.a0;
import u.b0;
import u.g0;
import u.k0;
import u.l0;
import u.z;

/**
 * Adds the bearer token, the device id and the partner authorization headers to outgoing requests.
 */
public final class AuthHeaderInterceptor implements b0 {

	/**
	 * Shared preferences are read through this context on every request, so stored changes apply
	 * to the next call.
	 */
	public final Context context;

	public AuthHeaderInterceptor(Context context) {
		this.context = context;
	}

	@Override
	public final l0 a(b0.a chain) {
		u.q0.h.g realChain = (u.q0.h.g) chain;
		g0 originalRequest = realChain.f_4;
		Objects.requireNonNull(originalRequest);

		a0 url = originalRequest.b;
		String method = originalRequest.c_3;
		k0 body = originalRequest.e_3;
		Map tags;
		if (originalRequest.f_4.isEmpty()) {
			tags = new LinkedHashMap<>();
		} else {
			tags = new LinkedHashMap<>(originalRequest.f_4);
		}
		z.a headers = originalRequest.d.d();

		// Read per request from the static field that AuthorizedClientFactory.createClient sets,
		// so its latest call applies to every client.
		String bearerToken = AuthorizedClientFactory.token;
		if (bearerToken == null) {
			j.m("token");
			// If j.m returns, `throw null` raises a NullPointerException, so the request never
			// proceeds without a token.
			throw null;
		}
		headers.a("Authorization", bearerToken);

		String deviceId = context.getSharedPreferences("com.roadcard.android.prefs", 0)
			.getString("prefs_device_id", null);
		// A missing device id is sent as an empty header rather than omitted.
		if (deviceId == null) {
			deviceId = "";
		}
		headers.a("X-DeviceUUID", deviceId);

		String pamcardAuth = context.getSharedPreferences("com.roadcard.android.prefs", 0)
			.getString("prefs_pamcard_auth", "");
		j.c(pamcardAuth);
		headers.a("X-PamcardAuthorization", pamcardAuth);

		if (url == null) {
			throw new IllegalStateException("url == null");
		}
		z authedHeaders = headers.d();

		// The tags were copied into a new map above, so the rebuilt request never shares a map
		// with the original.
		Map immutableTags;
		if (tags.isEmpty()) {
			immutableTags = i_2.g;
		} else {
			immutableTags = Collections.unmodifiableMap(new LinkedHashMap<>(tags));
		}

		return realChain.c(new g0(url, method, authedHeaders, body, immutableTags));
	}
}
