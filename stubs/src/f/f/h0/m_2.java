/* Stand-in: the obfuscated name the decompiled sources use for com.facebook.appevents.AppEventsLogger (a = activateApp). */
package f.f.h0;

import android.app.Application;

import com.facebook.appevents.AppEventsLogger;

public class m_2 {
    public static void a(Application application) {
        AppEventsLogger.activateApp(application);
    }
}
