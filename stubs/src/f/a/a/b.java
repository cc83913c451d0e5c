/* Stand-in: an R8-merged static holder the decompiled sources call for Kodein's KodeinAware.Instance(type, tag)
   (b, whose a is provideDelegate), androidx's closestKodein(Fragment) (F), kotlin.ResultKt.throwOnFailure (a0),
   kotlinx.coroutines' CoroutineScope(context) (a) and launch$default (G). */
package f.a.a;

import androidx.fragment.app.Fragment;
import kotlin.Lazy;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.ResultKt;
import kotlin.jvm.functions.Function2;
import kotlin.reflect.KProperty;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;
import org.kodein.di.KodeinAware;
import org.kodein.di.KodeinAwareKt;
import org.kodein.di.KodeinProperty;
import org.kodein.di.TypeToken;
import org.kodein.di.android.x.ClosestKt;

public final class b {
    private b() {}

    public static final class Instance<T> {
        private final KodeinProperty<T> real;

        Instance(KodeinProperty<T> real) { this.real = real; }

        public r.d<T> a(Object thisRef, KProperty<?> property) {
            Lazy<T> lazy = real.provideDelegate(thisRef, property);
            return n.v.a.a_2.k(lazy::getValue);
        }
    }

    public static <T> Instance<T> b(KodeinAware aware, TypeToken<? extends T> type, Object tag) {
        return new Instance<T>(KodeinAwareKt.Instance(aware, type, tag));
    }

    public static i.a.a.j0.b<Object> F(Fragment fragment) {
        return new i.a.a.j0.c(ClosestKt.closestKodein(fragment));
    }

    public static void a0(Object result) {
        ResultKt.throwOnFailure(result);
    }

    public static s.a.a0 a(CoroutineContext context) {
        CoroutineScope scope = CoroutineScopeKt.CoroutineScope(context);
        return scope::getCoroutineContext;
    }

    /** launch$default: bit 1 of mask takes the empty context, bit 2 the default start. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static Job G(CoroutineScope scope, CoroutineContext context, CoroutineStart start, Function2 block, int mask, Object marker) {
        return BuildersKt.launch(scope, (mask & 1) != 0 ? EmptyCoroutineContext.INSTANCE : context, (mask & 2) != 0 ? CoroutineStart.DEFAULT : start, block);
    }
}
