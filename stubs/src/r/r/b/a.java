/* Stand-in: the obfuscated name the decompiled sources use for kotlin.jvm.functions.Function0; a() is invoke(). */
package r.r.b;

public interface a<R> extends kotlin.jvm.functions.Function0<R> {
    R a();

    @Override
    default R invoke() { return a(); }
}
