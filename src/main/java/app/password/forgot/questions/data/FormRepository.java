/*
 * Holds the FormApi and offers a helper that runs a suspending block, wrapped in
 * SafelyResultCoroutine, on the IO dispatcher. The resulting Result is delivered back to the
 * caller's continuation. The BlockedCpfStore argument is accepted by the constructor but not
 * stored.
 */
package app.password.forgot.questions.data;

import app.password.forgot.support.BlockedCpfStore;
import app.password.forgot.questions.common.coroutines.Result;
import app.password.forgot.questions.common.coroutines.SafelyResultCoroutine;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;

public final class FormRepository {
    public final FormApi api;

    public FormRepository(FormApi formApi, BlockedCpfStore blockedCpfStore) {
        this.api = formApi;
    }

    // Runs the call on the IO dispatcher (withContext) and returns its result or the suspension marker.
    public <T> Object safeCall(Function1<? super Continuation<? super Result<? extends T>>, ? extends Object> safeCall, Continuation<? super Result<? extends T>> continuation) {
        // A new wrapper is built for each call, so separate calls share no coroutine state.
        SafelyResultCoroutine safelyResultCoroutine = new SafelyResultCoroutine(safeCall, null);
        return BuildersKt.withContext(Dispatchers.getIO(), safelyResultCoroutine, continuation);
    }
}
