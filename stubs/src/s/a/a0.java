/* Stand-in: the obfuscated name the decompiled sources use for kotlinx.coroutines.CoroutineScope. */
package s.a;

public interface a0 extends kotlinx.coroutines.CoroutineScope {
}
