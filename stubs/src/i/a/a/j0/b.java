/* Stand-in: the obfuscated name the decompiled sources use for org.kodein.di.android.KodeinPropertyDelegateProvider. */
package i.a.a.j0;

public interface b<T> {
}
