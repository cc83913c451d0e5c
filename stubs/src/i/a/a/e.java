/* Stand-in: the obfuscated name the decompiled sources use for org.kodein.di.Contexes (internal): b is INSTANCE,
   a is AnyKodeinContext. */
package i.a.a;

import org.kodein.di.KodeinAwareKt;
import org.kodein.di.KodeinContext;
import org.kodein.di.TypeToken;

public final class e {
    public static final e b = new e();

    public static final p_2<Object> a = new p_2<Object>() {
        private final KodeinContext<Object> real = KodeinAwareKt.getAnyKodeinContext();

        @Override
        public TypeToken<? super Object> getType() { return real.getType(); }

        @Override
        public Object getValue() { return real.getValue(); }
    };

    private e() {}
}
