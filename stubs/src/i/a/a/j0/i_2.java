/* Stand-in: the obfuscated name the decompiled sources use for org.kodein.di.android.ModuleKt; a is androidCoreModule. */
package i.a.a.j0;

import android.app.Application;
import org.kodein.di.Kodein;
import org.kodein.di.android.ModuleKt;

public final class i_2 {
    private i_2() {}

    public static Kodein.Module a(Application app) { return ModuleKt.androidCoreModule(app); }
}
