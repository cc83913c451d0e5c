/* Stand-in: the obfuscated name the decompiled sources use for kotlin.jvm.internal.Reflection; a is its factory. */
package r.r.c;

public final class u_2 {
    private u_2() {}
    public static final v_2 a = new v_2();
}
