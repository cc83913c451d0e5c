package app.data.types;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;
import p.a.a.a.b2.error.PrimaryIOException;

/**
 * The session interceptor every HTTP client carries (HttpClientFactory, AuthorizedClientFactory).
 * Without a connected network it fails the call with PrimaryIOException, the type the screens read
 * as a network problem; otherwise it passes the request on as it is (the headers are set by
 * AuthHeaderInterceptor).
 */
public final class SessionInterceptor implements Interceptor {

	public final Context context;

	public SessionInterceptor(Context context) {
		this.context = context;
	}

	@Override
	public Response intercept(Interceptor.Chain chain) throws IOException {
		ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo network = manager == null ? null : manager.getActiveNetworkInfo();
		if (network == null || !network.isConnected()) {
			throw new PrimaryIOException();
		}
		return chain.proceed(chain.request());
	}
}
