/* Stand-in: the obfuscated name the decompiled sources use for Glide's BaseRequestOptions, as the type the
   app's request options return and copy from. Glide's class itself cannot be named here, so this is the
   interface that f_2 (RequestOptions) implements. */
package f.c.a.s;

public interface a<T extends a<T>> {
}
