/* Stand-in: the obfuscated name the decompiled sources use for okhttp3.logging.HttpLoggingInterceptor
 * (final, so this one forwards to it); new a(null, 1) is its constructor with the default logger, field
 * b_3 is the level, a_2 is Level. */
package u.r0;

import java.io.IOException;
import okhttp3.Interceptor;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

public final class a implements Interceptor {
    public enum a_2 { NONE, BASIC, HEADERS, BODY }

    public a_2 b_3 = a_2.NONE;
    private final HttpLoggingInterceptor real = new HttpLoggingInterceptor();

    public a(Object logger, int defaults) {}

    @Override
    public Response intercept(Chain chain) throws IOException {
        real.setLevel(HttpLoggingInterceptor.Level.valueOf(b_3.name()));
        return real.intercept(chain);
    }
}
