/* Stand-in: the obfuscated name the decompiled sources use for kotlin.collections.CollectionsKt; forwards to it. */
package r.n;

import java.util.Comparator;
import java.util.List;
import kotlin.collections.CollectionsKt;

public final class e {
    private e() {}
    public static <T> T k(List<? extends T> list) { return CollectionsKt.first(list); }
    public static <T> List<T> p(T... elements) { return CollectionsKt.listOf(elements); }
    public static <T> List<T> u(Iterable<? extends T> items, Comparator<? super T> comparator) { return CollectionsKt.sortedWith(items, comparator); }
    public static <T> List<T> v(Iterable<? extends T> items, int n) { return CollectionsKt.take(items, n); }
    public static <T> List<T> B(Iterable<? extends T> items) { return CollectionsKt.toMutableList(items); }
}
