/* Stand-in: the obfuscated name the decompiled sources use for kotlinx.coroutines.Dispatchers; b_3 is IO. */
package s.a;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

public final class h0 {
    public static final CoroutineDispatcher b_3 = Dispatchers.getIO();

    private h0() {}
}
