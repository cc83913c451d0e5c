/*
 * Host stand-in: Google Play Services' advertising-id service under Robolectric (the start command
 * and the tests alike; the shadow is named in src/test/resources/robolectric.properties). As on a
 * device without Play Services, binding it fails at once. Robolectric's default reports the bind as
 * made and never connects it; the Facebook SDK's install event, sent at each app start, then waits
 * for it for good on the SDK's executor, and after some twenty app starts in one JVM no Graph
 * request of the SDK runs any more.
 */
package host.gms;

import android.content.Intent;
import android.content.ServiceConnection;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowContextImpl;

@Implements(className = ShadowContextImpl.CLASS_NAME)
public class NoAdvertisingIdService extends ShadowContextImpl {
    static final String ACTION = "com.google.android.gms.ads.identifier.service.START";

    @Implementation
    @Override
    protected boolean bindService(Intent service, ServiceConnection connection, int flags) {
        if (ACTION.equals(service.getAction())) return false;
        return super.bindService(service, connection, flags);
    }
}
