/* Stand-in: the obfuscated name the decompiled sources use for kotlin.jvm.functions.Function2; e(p1, p2) is invoke(p1, p2),
   declared with the erased parameters the decompiled implementors (suspend lambdas) write. */
package r.r.b;

public interface p_2<P1, P2, R> extends kotlin.jvm.functions.Function2<P1, P2, R> {
    R e(Object p1, Object p2);

    @Override
    default R invoke(P1 p1, P2 p2) { return e(p1, p2); }
}
