/*
 * Host setting (not the app's code): java.net.URL's http and https handlers made the device's.
 */
package standin;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.Proxy;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLStreamHandler;
import java.net.URLStreamHandlerFactory;
import java.util.Map;
import java.util.WeakHashMap;
import javax.net.ssl.HttpsURLConnection;

/**
 * On a device, URL.openConnection() for http and https gives Android's own HttpURLConnection
 * (com.android.okhttp.HttpHandler / HttpsHandler), which for example lets a GET set a chunked
 * streaming mode and sends no body; the JDK's refuses that GET ("cannot write to a URLConnection if
 * doOutput=false"), as the Facebook SDK's Graph requests do. Installed once per JVM by
 * {@link StandInListener}: a URL opened from code of a Robolectric sandbox (its class loader holds
 * android-all) opens through the device's handler of that sandbox; elsewhere through the JDK's.
 * HTTPS keeps the JVM's trust store; the default hostname verifier becomes OkHttp's, as on a device.
 */
final class DeviceUrlHandlers implements URLStreamHandlerFactory {
    private final URL jdkHttp;
    private final URL jdkHttps;

    private DeviceUrlHandlers() throws IOException {
        // URLs made before the factory is set keep the JDK's handlers; new URL(context, spec) reuses them.
        jdkHttp = new URL("http://localhost/");
        jdkHttps = new URL("https://localhost/");
    }

    private static boolean installed;

    /** Once per JVM (URL takes one factory). */
    static synchronized void install() throws IOException {
        if (installed) return;
        installed = true;
        DeviceUrlHandlers factory = new DeviceUrlHandlers();
        URL.setURLStreamHandlerFactory(factory);
        HttpsURLConnection.setDefaultHostnameVerifier(okhttp3.internal.tls.OkHostnameVerifier.INSTANCE);
    }

    @Override
    public URLStreamHandler createURLStreamHandler(String protocol) {
        if (protocol.equals("http")) return new Handler("com.android.okhttp.HttpHandler", jdkHttp, 80);
        if (protocol.equals("https")) return new Handler("com.android.okhttp.HttpsHandler", jdkHttps, 443);
        return null;
    }

    /** Opens through the device handler of the calling sandbox, else through the JDK's. */
    private static final class Handler extends URLStreamHandler {
        private final String deviceHandler;
        private final URL jdkContext;
        private final int defaultPort;
        private final Map<ClassLoader, Object[]> perSandbox = new WeakHashMap<>();

        Handler(String deviceHandler, URL jdkContext, int defaultPort) {
            this.deviceHandler = deviceHandler;
            this.jdkContext = jdkContext;
            this.defaultPort = defaultPort;
        }

        @Override
        protected int getDefaultPort() {
            return defaultPort;
        }

        @Override
        protected URLConnection openConnection(URL url) throws IOException {
            return openConnection(url, null);
        }

        @Override
        protected URLConnection openConnection(URL url, Proxy proxy) throws IOException {
            Object[] device = device();
            if (device == null) {
                URL viaJdk = new URL(jdkContext, url.toExternalForm());
                return proxy == null ? viaJdk.openConnection() : viaJdk.openConnection(proxy);
            }
            try {
                return proxy == null
                        ? (URLConnection) ((Method) device[1]).invoke(device[0], url)
                        : (URLConnection) ((Method) device[2]).invoke(device[0], url, proxy);
            } catch (InvocationTargetException e) {
                if (e.getCause() instanceof IOException) throw (IOException) e.getCause();
                if (e.getCause() instanceof RuntimeException) throw (RuntimeException) e.getCause();
                throw new IOException(e.getCause());
            } catch (IllegalAccessException e) {
                throw new IOException(e);
            }
        }

        /** {handler, openConnection(URL), openConnection(URL, Proxy)} of the calling sandbox, or null outside one. */
        private synchronized Object[] device() {
            // The loader of the first caller outside the JDK and this class: a sandbox's for the app's code.
            ClassLoader loader = StackWalker.getInstance(StackWalker.Option.RETAIN_CLASS_REFERENCE)
                    .walk(frames -> frames.map(f -> f.getDeclaringClass().getClassLoader())
                            .filter(l -> l != null && l != Handler.class.getClassLoader() && l != ClassLoader.getPlatformClassLoader())
                            .findFirst().orElse(null));
            if (loader == null) return null;
            if (perSandbox.containsKey(loader)) return perSandbox.get(loader);
            Object[] device = null;
            try {
                Class<?> type = Class.forName(deviceHandler, true, loader);
                Class<?> base = Class.forName("com.android.okhttp.HttpHandler", true, loader);
                Method open = base.getDeclaredMethod("openConnection", URL.class);
                Method openVia = base.getDeclaredMethod("openConnection", URL.class, Proxy.class);
                open.setAccessible(true);
                openVia.setAccessible(true);
                device = new Object[] {type.getDeclaredConstructor().newInstance(), open, openVia};
            } catch (ReflectiveOperationException | LinkageError e) {
                // not a sandbox: the JDK's handler
            }
            perSandbox.put(loader, device);
            return device;
        }
    }
}
