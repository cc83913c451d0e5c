/* Stand-in: the obfuscated name the decompiled sources use for okhttp3.Response (final), as read through
 * w.a0's field a: field k is code(). */
package u;

public final class l0 {
    public final int k;

    public l0(okhttp3.Response response) {
        this.k = response.code();
    }
}
