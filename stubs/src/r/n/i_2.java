/* Stand-in: the obfuscated name the decompiled sources use for kotlin.collections.EmptyMap; g is the empty map. */
package r.n;

public final class i_2 extends java.util.AbstractMap<Object, Object> implements java.io.Serializable {
    public static final i_2 g = new i_2();

    private i_2() {}

    @Override
    public java.util.Set<Entry<Object, Object>> entrySet() { return java.util.Collections.emptySet(); }
}
