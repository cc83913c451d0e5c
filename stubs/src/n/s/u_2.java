/* Stand-in: the obfuscated name the decompiled sources use for androidx.lifecycle.Observer; a(value) is onChanged(value). */
package n.s;

public interface u_2<T> extends androidx.lifecycle.Observer<T> {
    void a(T value);

    @Override
    default void onChanged(T value) { a(value); }
}
