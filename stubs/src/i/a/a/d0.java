/* Stand-in: the obfuscated name the decompiled sources use for org.kodein.di.TypeToken; holds the real token. */
package i.a.a;

import org.kodein.di.TypeToken;

public final class d0<T> {
    public final TypeToken<T> t;

    public d0(TypeToken<T> t) { this.t = t; }
}
