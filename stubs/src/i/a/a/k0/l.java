/* Stand-in: the obfuscated name the decompiled sources use for org.kodein.di.bindings.NoArgSimpleBindingKodein
   (the receiver of singleton {}); wraps Kodein's own receiver, whose c() gives its DKodein. */
package i.a.a.k0;

import org.kodein.di.DKodein;

public interface l<C> extends i.a.a.g {
    final class Wrap<C> implements j<C> {
        private final DKodein real;

        public Wrap(DKodein real) { this.real = real; }

        @Override
        public i.a.a.f_2 c() { return () -> real; }
    }
}
