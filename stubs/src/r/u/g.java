/* Stand-in: the obfuscated name the decompiled sources use for kotlin.reflect.KProperty. */
package r.u;

public interface g extends kotlin.reflect.KProperty {
}
