/* Stand-in: the obfuscated name the decompiled sources use for the initializer of Kodein.Companion.lazy
   (allowSilentOverride, init): builds the real Kodein, handing init the i_2.e view of its MainBuilder. */
package i.a.a;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import org.kodein.di.Kodein;

public final class j implements Function0<Kodein> {
    private final boolean allowSilentOverride;
    private final Function1<i_2.e, ?> init;

    public j(boolean allowSilentOverride, Function1<i_2.e, ?> init) {
        this.allowSilentOverride = allowSilentOverride;
        this.init = init;
    }

    @Override
    public Kodein invoke() {
        return Kodein.Companion.invoke(allowSilentOverride, builder -> {
            init.invoke(new i_2.e(builder));
            return Unit.INSTANCE;
        });
    }
}
