/* Stand-in: the half-renamed spelling of R8's outline class f.b.b.a.a that two files import; forwards to it. */
package outline;

import java.util.HashMap;

import androidx.lifecycle.LiveData;

public final class Outlines {
    private Outlines() {}

    public static Object requireValue(LiveData<?> liveData, String message) { return f.b.b.a.a.h(liveData, message); }

    public static <K, V> HashMap<K, V> newParams(Object owner, String message) { return f.b.b.a.a.U(owner, message); }
}
