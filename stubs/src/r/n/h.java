/* Stand-in: the obfuscated name the decompiled sources use for kotlin.collections.EmptyList; g_3 is the empty list. */
package r.n;

public final class h extends java.util.AbstractList<Object> implements java.util.RandomAccess, java.io.Serializable {
    public static final h g_3 = new h();

    private h() {}

    @Override
    public Object get(int index) { throw new IndexOutOfBoundsException("Empty list doesn't contain element at index " + index + "."); }

    @Override
    public int size() { return 0; }
}
