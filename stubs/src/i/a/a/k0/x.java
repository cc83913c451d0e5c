/* Stand-in: the obfuscated name the decompiled sources use for org.kodein.di.bindings.Singleton; builds the real
   Singleton, handing the project's creator a k0.l over Kodein's receiver. */
package i.a.a.k0;

import i.a.a.d0;
import kotlin.jvm.functions.Function1;
import org.kodein.di.bindings.RefMaker;
import org.kodein.di.bindings.Singleton;

public final class x {
    public final Singleton<Object, Object> real;

    @SuppressWarnings("unchecked")
    public x(q_2 scope, d0 contextType, d0 createdType, RefMaker refMaker, boolean sync, Function1 creator) {
        real = new Singleton<Object, Object>(scope.s, contextType.t, createdType.t, refMaker, sync,
                receiver -> creator.invoke(new l.Wrap<Object>(receiver)));
    }
}
