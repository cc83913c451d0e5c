/* Stand-in: the obfuscated name the decompiled sources use for kotlin.reflect.KProperty. */
package r.u;

public interface g<V> extends kotlin.reflect.KProperty<V> {
}
