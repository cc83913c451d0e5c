/* Stand-in: the obfuscated name the decompiled sources use for retrofit2.Response (final, so this one
 * wraps it): field a is raw() (its field k is the HTTP code), field b is body(), a() is isSuccessful(). */
package w;

import retrofit2.Response;

public final class a0<T> {
    public final u.l0 a;
    public final T b;
    private final Response<T> response;

    public a0(Response<T> response) {
        this.response = response;
        this.a = new u.l0(response.raw());
        this.b = response.body();
    }

    public boolean a() { return response.isSuccessful(); }
}
