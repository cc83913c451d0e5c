/* Stand-in: the obfuscated name the decompiled sources use for kotlin.jvm.internal.DefaultConstructorMarker (a parameter type only). */
package r.r.c;

public final class f_2 {
    private f_2() {}
}
