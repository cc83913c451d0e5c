/* Stand-in: the obfuscated name the decompiled sources use for org.kodein.di.Kodein, with its builder types:
   e = Kodein.MainBuilder (a = getContextType, d = getScope, e = Bind(type, tag, overrides), f = Bind(tag, overrides)),
   b.b_2 = Builder.TypeBinder (a = with), b.a = Builder.DirectBinder (a = from). f_4 is the Companion, read as an int. */
package i.a.a;

import i.a.a.k0.n_2;
import i.a.a.k0.q_2;
import i.a.a.k0.x;
import org.kodein.di.Kodein;

public interface i_2 extends Kodein {
    int f_4 = 0;

    final class e {
        public final Kodein.MainBuilder real;

        public e(Kodein.MainBuilder real) { this.real = real; }

        @SuppressWarnings("unchecked")
        public d0 a() { return new d0(real.getContextType()); }

        @SuppressWarnings("unchecked")
        public q_2 d() { return new q_2(real.getScope()); }

        @SuppressWarnings("unchecked")
        public b.b_2 e(d0 type, Object tag, Boolean overrides) { return new b.b_2(real.Bind(type.t, tag, overrides)); }

        public b.a f(Object tag, Boolean overrides) { return new b.a(real.Bind(tag, overrides)); }
    }

    final class b {
        private b() {}

        public static final class b_2 {
            private final Kodein.Builder.TypeBinder<Object> real;

            public b_2(Kodein.Builder.TypeBinder<Object> real) { this.real = real; }

            public void a(x binding) { real.with(binding.real); }
        }

        public static final class a {
            private final Kodein.Builder.DirectBinder real;

            public a(Kodein.Builder.DirectBinder real) { this.real = real; }

            public void a(x binding) { real.from(binding.real); }

            public void a(n_2 binding) { real.from(binding.real); }
        }
    }
}
