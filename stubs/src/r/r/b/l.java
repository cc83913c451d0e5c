/* Stand-in: the obfuscated name the decompiled sources use for kotlin.jvm.functions.Function1; d(p) is invoke(p). */
package r.r.b;

public interface l<P, R> extends kotlin.jvm.functions.Function1<P, R> {
    R d(P p);

    @Override
    default R invoke(P p) { return d(p); }
}
