/* Stand-in: the obfuscated name the decompiled sources use for org.kodein.di.bindings.ScopeRegistry; holds the real registry (a = clear). */
package i.a.a.k0;

import org.kodein.di.bindings.ScopeRegistry;

public final class t_2 {
    public final ScopeRegistry r;

    public t_2(ScopeRegistry r) { this.r = r; }

    public void a() { r.clear(); }
}
