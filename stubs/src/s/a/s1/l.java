/* Stand-in: the obfuscated name the decompiled sources use for kotlinx.coroutines.internal.MainDispatcherLoader;
   c is its dispatcher, the one Dispatchers.getMain() returns. */
package s.a.s1;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.MainCoroutineDispatcher;

public final class l {
    public static final MainCoroutineDispatcher c = Dispatchers.getMain();

    private l() {}
}
