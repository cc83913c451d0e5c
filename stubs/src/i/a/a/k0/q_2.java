/* Stand-in: the obfuscated name the decompiled sources use for org.kodein.di.bindings.Scope; holds the real scope. */
package i.a.a.k0;

import org.kodein.di.bindings.Scope;

public final class q_2 {
    public final Scope<Object> s;

    public q_2(Scope<Object> s) { this.s = s; }
}
