/* Stand-in: the obfuscated name the decompiled sources use for com.facebook.FacebookSdk. Which setter n, m and l
   stand for is read from the call order (debug on before logging behaviours are added); the mapping is not certain. */
package f.f;

import android.content.Context;

import com.facebook.FacebookSdk;
import com.facebook.LoggingBehavior;

public class n_2 {
    public static void j(Context context) {
        FacebookSdk.sdkInitialize(context);
    }

    public static void n(boolean enabled) {
        FacebookSdk.setIsDebugEnabled(enabled);
    }

    public static void a(y behavior) {
        FacebookSdk.addLoggingBehavior(LoggingBehavior.valueOf(behavior.name()));
    }

    public static void m(boolean enabled) {
        FacebookSdk.setAutoLogAppEventsEnabled(enabled);
    }

    public static void l(boolean enabled) {
        FacebookSdk.setAdvertiserIDCollectionEnabled(enabled);
    }
}
