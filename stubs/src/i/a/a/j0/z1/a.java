/* Stand-in: the obfuscated name the decompiled sources use for org.kodein.di.android.x.AndroidLifecycleScope; a is the
   scope's own owner-to-registry map (a private field of the real class, read once). */
package i.a.a.j0.z1;

import androidx.lifecycle.LifecycleOwner;

import java.lang.reflect.Field;
import java.util.HashMap;

import org.kodein.di.android.x.AndroidLifecycleScope;
import org.kodein.di.bindings.ScopeRegistry;

public final class a {
    public final HashMap<LifecycleOwner, ScopeRegistry> a;

    @SuppressWarnings("unchecked")
    public a(AndroidLifecycleScope scope) throws ReflectiveOperationException {
        Field map = AndroidLifecycleScope.class.getDeclaredField("map");
        map.setAccessible(true);
        this.a = (HashMap<LifecycleOwner, ScopeRegistry>) map.get(scope);
    }
}
