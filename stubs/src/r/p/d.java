/* Stand-in: the obfuscated name the decompiled sources use for kotlin.coroutines.Continuation; a() is getContext(). */
package r.p;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

public interface d<T> extends Continuation<T> {
    default CoroutineContext a() { return getContext(); }
}
