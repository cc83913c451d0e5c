/* Stand-in: the obfuscated name the decompiled sources use for org.kodein.di.KodeinAware:
   j = getKodein, n = getKodeinTrigger, o = getKodeinContext. */
package i.a.a;

import org.kodein.di.Kodein;
import org.kodein.di.KodeinAware;
import org.kodein.di.KodeinContext;
import org.kodein.di.KodeinTrigger;

public interface l extends KodeinAware {
    i_2 j();

    u_2 n();

    p_2<?> o();

    @Override
    default Kodein getKodein() { return j(); }

    @Override
    default KodeinContext<?> getKodeinContext() { return o(); }

    @Override
    default KodeinTrigger getKodeinTrigger() { return null; }
}
