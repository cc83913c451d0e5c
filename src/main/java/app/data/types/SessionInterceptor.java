package app.data.types;

import android.content.Context;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * The session interceptor every HTTP client carries (HttpClientFactory, AuthorizedClientFactory).
 * It passes each request on as it is; the headers are set by AuthHeaderInterceptor.
 */
public final class SessionInterceptor implements Interceptor {

	public final Context context;

	public SessionInterceptor(Context context) {
		this.context = context;
	}

	@Override
	public Response intercept(Interceptor.Chain chain) throws IOException {
		return chain.proceed(chain.request());
	}
}
