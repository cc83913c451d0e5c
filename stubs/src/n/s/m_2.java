/* Stand-in: the obfuscated name the decompiled sources use for androidx.lifecycle.LifecycleObserver (a marker). */
package n.s;

public interface m_2 extends androidx.lifecycle.LifecycleObserver {
}
