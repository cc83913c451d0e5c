/* Stand-in: the obfuscated name the decompiled sources use for org.kodein.di.LazyKodein; forwards to the real one. */
package i.a.a;

import kotlin.jvm.functions.Function0;
import org.kodein.di.Kodein;
import org.kodein.di.KodeinContainer;
import org.kodein.di.KodeinContext;
import org.kodein.di.KodeinTrigger;
import org.kodein.di.LazyKodein;

public final class w_2 implements i_2 {
    private final LazyKodein real;

    public w_2(Function0<? extends Kodein> init) { real = new LazyKodein(init); }

    @Override
    public Kodein getKodein() { return this; }

    @Override
    public KodeinContainer getContainer() { return real.getContainer(); }

    @Override
    public KodeinContext<?> getKodeinContext() { return real.getKodeinContext(); }

    @Override
    public KodeinTrigger getKodeinTrigger() { return real.getKodeinTrigger(); }
}
