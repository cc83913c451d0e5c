/* Stand-in: the obfuscated name the decompiled sources use for kotlin.Pair: g is first, h is second. */
package r;

public final class f_2<A, B> implements java.io.Serializable {
    public final A g;
    public final B h;

    public f_2(A first, B second) {
        this.g = first;
        this.h = second;
    }

    public A getFirst() { return g; }

    public B getSecond() { return h; }

    @Override
    public boolean equals(Object o) {
        return o instanceof f_2 && java.util.Objects.equals(g, ((f_2<?, ?>) o).g) && java.util.Objects.equals(h, ((f_2<?, ?>) o).h);
    }

    @Override
    public int hashCode() { return java.util.Objects.hash(g, h); }

    @Override
    public String toString() { return "(" + g + ", " + h + ")"; }
}
