/* Stand-in: the obfuscated name the decompiled sources use for org.kodein.di.DKodein; b is Instance(type, tag). */
package i.a.a;

import org.kodein.di.DKodein;
import org.kodein.di.TypeToken;

public interface f_2 {
    DKodein getReal();

    default Object b(TypeToken<?> type, Object tag) { return getReal().Instance(type, tag); }
}
