/* Stand-in: the obfuscated name the decompiled sources use for kotlinx.coroutines.CompletableJob. */
package s.a;

public interface q_2 extends kotlinx.coroutines.CompletableJob {
}
