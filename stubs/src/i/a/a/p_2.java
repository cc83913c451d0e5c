/* Stand-in: the obfuscated name the decompiled sources use for org.kodein.di.KodeinContext. */
package i.a.a;

import org.kodein.di.KodeinContext;

public interface p_2<C> extends KodeinContext<C> {
}
