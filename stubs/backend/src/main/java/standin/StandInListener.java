/*
 * Stand-in for the app's backend: starts it from surefire before any Robolectric sandbox exists.
 */
package standin;

import org.junit.runner.Description;
import org.junit.runner.notification.RunListener;

/**
 * Registered as surefire's JUnit listener. Starting here, in the plain JVM, lets the JDK TLS
 * classes load before Robolectric installs Conscrypt as the first security provider. It also gives
 * URL's http and https the device's handlers ({@link DeviceUrlHandlers}).
 */
public class StandInListener extends RunListener {
    @Override
    public void testRunStarted(Description description) throws Exception {
        StandIn.ensureStarted();
        DeviceUrlHandlers.install();
    }
}
