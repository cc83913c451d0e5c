/* Stand-in: the obfuscated name the decompiled sources use for org.kodein.di.bindings.NoArgBindingKodein (the receiver of provider {}). */
package i.a.a.k0;

public interface j<C> extends l<C> {
}
