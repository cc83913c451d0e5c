/* Stand-in: the obfuscated name the decompiled sources use for the lazy initializer of org.kodein.di.android's
   closestKodein() on an Activity: the Kodein of the application, which is the closest one above the activity. */
package i.a.a.j0;

import android.content.Context;
import kotlin.jvm.functions.Function0;
import org.kodein.di.Kodein;
import org.kodein.di.KodeinAware;

public final class a implements Function0<Kodein> {
    private final Context context;

    public a(Context context) { this.context = context; }

    @Override
    public Kodein invoke() { return ((KodeinAware) context.getApplicationContext()).getKodein(); }
}
