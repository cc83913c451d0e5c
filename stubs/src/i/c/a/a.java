/* Stand-in: the obfuscated name the decompiled sources use for anko's AnkoAsyncContext, the receiver of a
 * doAsync task. The anko stand-in's AnkoAsyncContext extends it, so tasks written against either name run. */
package i.c.a;

import java.lang.ref.WeakReference;

public class a<T> {
    private final WeakReference<T> weakRef;

    public a(WeakReference<T> weakRef) { this.weakRef = weakRef; }

    public final WeakReference<T> getWeakRef() { return weakRef; }
}
