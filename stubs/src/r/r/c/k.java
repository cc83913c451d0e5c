/* Stand-in: the obfuscated name the decompiled sources use for kotlin.jvm.internal.Lambda. */
package r.r.c;

public abstract class k<R> extends kotlin.jvm.internal.Lambda<R> {
    public k(int arity) { super(arity); }
}
