package app.password.forgot.questions.data;

import app.password.forgot.support.BlockedCpfStore;
import app.password.forgot.questions.common.coroutines.Result;
import app.password.forgot.questions.common.coroutines.SafelyResultCoroutine;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.ContinuationInterceptor;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.DispatchedCoroutine;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.UndispatchedCoroutine;
import kotlinx.coroutines.internal.ScopeCoroutine;
import kotlinx.coroutines.internal.ThreadContextKt;

import shared.coroutines.start.CoroutineStarts;

/**
 * Data access for the security-question form; every call goes through safeCall.
 */
public final class FormRepository {
    public final FormApi api;

    public FormRepository(FormApi formApi, BlockedCpfStore blockedCpfStore) {
        this.api = formApi;
    }

    // Runs the call on the dispatcher's context (inlined withContext) and returns its result or the suspension marker.
    public <T> Object safeCall(Function1<? super Continuation<? super Result<? extends T>>, ? extends Object> safeCall, Continuation<? super Result<? extends T>> continuation) {
        // Wraps the caller's block so it yields a Result.
        SafelyResultCoroutine safelyResultCoroutine = new SafelyResultCoroutine(safeCall, null);
        CoroutineDispatcher maybeDispatcher = Dispatchers.b_3;
        CoroutineContext oldContext = continuation.getContext();
        CoroutineContext newContext = oldContext.plus(maybeDispatcher);
        // Read only for its side effect; the value is never used.
        int jobInit = Job.e;
        Job job = newContext.get(Job.Key.g);
        // Throws before any coroutine is built, so the block never starts in this case.
        if (job != null && !job.c()) {
            throw job.v();
        }
        Object result;
        // Reference equality: the added dispatcher left the context as it was, so the block starts
        // in this frame with no dispatch and no thread-state switch.
        if (newContext == oldContext) {
            ScopeCoroutine scopeCoroutine = new ScopeCoroutine<>(newContext, continuation);
            result = CoroutineStarts.startUndispatchedOrReturn(scopeCoroutine, scopeCoroutine, safelyResultCoroutine);
        } else {
            int interceptorInit = ContinuationInterceptor.c;
            ContinuationInterceptor.Key key = ContinuationInterceptor.Key.g;
            if (Intrinsics.areEqual(newContext.get(key), oldContext.get(key))) {
                // Same interceptor: start in place with the new context's thread state applied.
                UndispatchedCoroutine undispatchedCoroutine = new UndispatchedCoroutine<>(newContext, continuation);
                // Must be paired with the restore in the finally block even when the start throws.
                Object oldThreadState = ThreadContextKt.c(newContext, null);
                try {
                    result = CoroutineStarts.startUndispatchedOrReturn(undispatchedCoroutine, undispatchedCoroutine, safelyResultCoroutine);
                } finally {
                    ThreadContextKt.a(newContext, oldThreadState);
                }
            } else {
                // A different interceptor means the block has to be dispatched instead of started
                // in place.
                DispatchedCoroutine dispatchedCoroutine = new DispatchedCoroutine<>(newContext, continuation);
                CoroutineStarts.startCoroutineCancellable(safelyResultCoroutine, dispatchedCoroutine, dispatchedCoroutine, null, 4);
                // May be the suspension marker, in which case the caller resumes later with the
                // Result.
                result = dispatchedCoroutine.Z();
            }
        }
        return result;
    }
}
