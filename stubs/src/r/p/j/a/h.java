/* Stand-in: the obfuscated name the decompiled sources use for kotlin.coroutines.jvm.internal.SuspendLambda;
   f(value, completion) is create(value, completion), j(result) is invokeSuspend(result). */
package r.p.j.a;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public abstract class h extends SuspendLambda implements r.p.d<Object> {
    public h(int arity, r.p.d<Object> completion) { super(arity, completion); }

    public abstract r.p.d<r.m_2> f(Object value, r.p.d<?> completion);

    public abstract Object j(Object result);

    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        r.p.d<?> named = completion instanceof r.p.d ? (r.p.d<?>) completion : new Completion((Continuation<Object>) completion);
        return (Continuation) f(value, named);
    }

    @Override
    protected final Object invokeSuspend(Object result) { return j(result); }

    /** The library's own completion seen under the obfuscated name. */
    private static final class Completion implements r.p.d<Object> {
        private final Continuation<Object> real;

        Completion(Continuation<Object> real) { this.real = real; }

        @Override
        public CoroutineContext getContext() { return real.getContext(); }

        @Override
        public void resumeWith(Object result) { real.resumeWith(result); }
    }
}
