/*
 * Coroutine body that logs a message and starts a ResetCounterTimer for the given MainViewModel,
 * so the click counter goes back to 0 after a 15-second countdown. create builds a fresh instance
 * with the same view model, invoke runs it, and invokeSuspend does the work without suspending.
 */
package app.main;

import android.util.Log;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "br.com.garlebex.roadcardapp.ui.main.MainViewModel$startTimeToResetCounterClickInTransaction$1", f = "MainViewModel.kt", l = {}, m = "invokeSuspend")
public final class ResetCounterCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final MainViewModel viewModel;

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new ResetCounterCoroutine(this.viewModel, continuation);
    }

    @Override
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        return ((ResetCounterCoroutine) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the coroutine was resumed with a failure, before any work is done.
        ResultKt.throwOnFailure(obj);
        Log.i("MainViewModel", "startTimeToResetCounterClickInTransaction: iniciei contador");
        // Each run starts its own timer; a second run before the first ends gives two countdowns,
        // and each resets the counter when it finishes.
        new ResetCounterTimer(this.viewModel).start();
        return Unit.INSTANCE;
    }

    // The arity 2 passed to SuspendLambda matches Function2's two parameters, the scope and the
    // continuation.
    public ResetCounterCoroutine(MainViewModel mainViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = mainViewModel;
    }
}
