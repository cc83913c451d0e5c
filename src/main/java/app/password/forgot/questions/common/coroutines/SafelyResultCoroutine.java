package app.password.forgot.questions.common.coroutines;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

/**
 * The block FormRepository.safeCall runs on its dispatcher: the caller's call through safelyResult.
 */
public final class SafelyResultCoroutine implements Function2<CoroutineScope, Continuation, Object> {
    public final Function1 block;

    public SafelyResultCoroutine(Function1 block, Continuation<?> completion) {
        this.block = block;
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation continuation) {
        return SafelyResultCoroutineKt.safelyResult(block, continuation);
    }
}
