/*
 * One-argument Kotlin function object that ignores the BaseActivity it receives, apart from
 * rejecting null, and runs the stored no-argument action.
 */
package app.ui.base;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class RunActionFunction extends Lambda<Unit> implements Function1<BaseActivity, Unit> {
    public final Function0<Unit> $action;

    public RunActionFunction(Function0<Unit> function0) {
        super(1);
        this.$action = function0;
    }

    @Override // kotlin.jvm.functions.Function1
    public Unit invoke(BaseActivity baseActivity) {
        Intrinsics.checkNotNullParameter(baseActivity, "it");
        this.$action.invoke();
        // Always returns Unit, so callers get no result from the action.
        return Unit.INSTANCE;
    }
}
