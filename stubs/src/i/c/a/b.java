/* Stand-in: the obfuscated name the decompiled sources use for anko's AsyncKt: a is doAsync$default (the int is
 * its default mask), b is uiThread. Forwards to the anko stand-in. */
package i.c.a;

import java.util.concurrent.Future;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import org.jetbrains.anko.AnkoAsyncContext;
import org.jetbrains.anko.AsyncKt;

public final class b {
    private b() {}

    public static <T> Future<Unit> a(T receiver, Function1<? super Throwable, Unit> exceptionHandler,
                                     Function1<? super AnkoAsyncContext<T>, ?> task, int mask) {
        return AsyncKt.doAsync(receiver, exceptionHandler, task);
    }

    public static <T> boolean b(a<T> context, Function1<? super T, ?> f) {
        return AsyncKt.uiThread((AnkoAsyncContext<T>) context, f);
    }
}
