/* Stand-in: the obfuscated name the decompiled sources use for kotlin.jvm.internal.Ref.ObjectRef: a mutable holder, g is its element. */
package r.r.c;

public final class t_2<T> implements java.io.Serializable {
    public T g;
}
