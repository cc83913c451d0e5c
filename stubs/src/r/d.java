/* Stand-in: the obfuscated name the decompiled sources use for kotlin.Lazy. */
package r;

public interface d<T> extends kotlin.Lazy<T> {
}
