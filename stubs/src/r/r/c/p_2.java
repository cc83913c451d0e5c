/* Stand-in: the obfuscated name the decompiled sources use for kotlin.jvm.internal.PropertyReference1Impl. */
package r.r.c;

public class p_2 extends kotlin.jvm.internal.PropertyReference1Impl implements r.u.g {
    public p_2(Class owner, String name, String signature, int flags) { super(owner, name, signature, flags); }
}
