/* Stand-in: the obfuscated name the decompiled sources use for org.kodein.di.TypesKt (TT); a_4 is its $$delegatedProperties. */
package i.a.a;

import java.lang.reflect.Type;
import org.kodein.di.TypeReference;
import org.kodein.di.TypeToken;
import org.kodein.di.TypesKt;

public final class a {
    public static final r.u.g[] a_4 = new r.u.g[0];

    private a() {}

    public static TypeToken<?> a(Type type) { return TypesKt.TT(type); }

    public static <T> d0<T> b(TypeReference<T> ref) { return new d0<T>(TypesKt.TT(ref)); }
}
