/* Stand-in: the obfuscated name the decompiled sources use for org.kodein.di.bindings.Provider; builds the real
   Provider, handing the project's creator a k0.j over Kodein's receiver. */
package i.a.a.k0;

import i.a.a.d0;
import kotlin.jvm.functions.Function1;
import org.kodein.di.bindings.Provider;

public final class n_2 {
    public final Provider<Object, Object> real;

    @SuppressWarnings("unchecked")
    public n_2(d0 contextType, d0 createdType, Function1 creator) {
        real = new Provider<Object, Object>(contextType.t, createdType.t, receiver -> creator.invoke(new l.Wrap<Object>(receiver)));
    }
}
