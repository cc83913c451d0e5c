/* Stand-in: the obfuscated name the decompiled sources use for org.kodein.di.android.LazyContextKodeinPropertyDelegateProvider;
   a is provideDelegate, forwarding to the real provider. */
package i.a.a.j0;

import kotlin.Lazy;
import kotlin.reflect.KProperty;
import org.kodein.di.Kodein;
import org.kodein.di.android.KodeinPropertyDelegateProvider;

public final class c implements b<Object> {
    private final KodeinPropertyDelegateProvider<Object> real;

    public c(KodeinPropertyDelegateProvider<Object> real) { this.real = real; }

    public r.d<Kodein> a(Object thisRef, KProperty<?> property) {
        Lazy<Kodein> lazy = real.provideDelegate(thisRef, property);
        return n.v.a.a_2.k(lazy::getValue);
    }
}
