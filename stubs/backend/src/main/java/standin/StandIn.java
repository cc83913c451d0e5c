/*
 * Stand-in for the app's backend (not the real service): a small local HTTP(S) server with
 * in-memory state, used by the tests and by the start command.
 */
package standin;

import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;
import java.io.FileInputStream;
import java.io.InputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.net.InetSocketAddress;
import java.security.KeyStore;
import java.util.Properties;
import java.util.concurrent.Executors;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * Starts the stand-in once per JVM: HTTPS on 127.0.0.1:443 and HTTP on 127.0.0.1:80, both
 * answering every host in {@link Routes}. The app's hosts reach it through the JVM hosts file
 * (-Djdk.net.hosts.file) and trust its certificate through -Djavax.net.ssl.trustStore.
 *
 * <p>System properties: standin.keystore (PKCS12 with the server key, default
 * target/standin/server.p12), standin.pass (default changeit), standin.seed (a seed file instead of
 * the classpath resource standin/seed.json), standin.bind, standin.httpsPort, standin.httpPort,
 * standin.quiet (true: no line per request).
 *
 * <p>Robolectric loads test classes again in each sandbox, so this class may exist several times in
 * one JVM. The running servers and the state are therefore kept in System properties, and
 * {@link #state()} reaches the state through JDK types only.
 */
public final class StandIn {
    private static final String RUNNING = "standin.running";
    private static final String STATE = "standin.state";

    private StandIn() {}

    /** Starts the servers unless this JVM already runs them. */
    public static void ensureStarted() throws Exception {
        Properties props = System.getProperties();
        synchronized (props) {
            if (props.get(RUNNING) != null) return;
            State state = State.load();
            SSLContext tls = serverTls();
            Router router = Routes.build(state);
            String bind = System.getProperty("standin.bind", "127.0.0.1");

            HttpsServer https = HttpsServer.create(
                    new InetSocketAddress(bind, Integer.getInteger("standin.httpsPort", 443)), 0);
            https.setHttpsConfigurator(new HttpsConfigurator(tls));
            https.createContext("/", router);
            https.setExecutor(Executors.newCachedThreadPool(daemon("standin-https")));
            https.start();

            HttpServer http = HttpServer.create(
                    new InetSocketAddress(bind, Integer.getInteger("standin.httpPort", 80)), 0);
            http.createContext("/", router);
            http.setExecutor(Executors.newCachedThreadPool(daemon("standin-http")));
            http.start();

            props.put(RUNNING, new Object[] {https, http});
            props.put(STATE, state);
            log("listening: https " + https.getAddress() + ", http " + http.getAddress());
        }
    }

    /** Stops the servers (the state goes with them; the next ensureStarted reads the seed again). */
    public static void stop() {
        Properties props = System.getProperties();
        synchronized (props) {
            Object[] servers = (Object[]) props.remove(RUNNING);
            props.remove(STATE);
            if (servers == null) return;
            ((HttpServer) servers[0]).stop(0);
            ((HttpServer) servers[1]).stop(0);
            log("stopped");
        }
    }

    /**
     * The state of the running stand-in, for tests to inspect and change. Works from any class
     * loader: when the servers run under another copy of this class, calls go through a proxy.
     */
    public static StandInState state() throws Exception {
        ensureStarted();
        Object target = System.getProperties().get(STATE);
        if (target instanceof StandInState) return (StandInState) target;
        return (StandInState) Proxy.newProxyInstance(StandInState.class.getClassLoader(),
                new Class<?>[] {StandInState.class}, (proxy, m, args) -> {
                    Method same = target.getClass().getMethod(m.getName(), m.getParameterTypes());
                    try {
                        return same.invoke(target, args);
                    } catch (InvocationTargetException e) {
                        throw e.getCause();
                    }
                });
    }

    /** Start command: runs until the JVM is stopped. */
    public static void main(String[] args) throws Exception {
        ensureStarted();
        Runtime.getRuntime().addShutdownHook(new Thread(StandIn::stop));
        Thread.currentThread().join();
    }

    static void log(String line) {
        System.out.println("[standin] " + line);
    }

    private static SSLContext serverTls() throws Exception {
        char[] pass = System.getProperty("standin.pass", "changeit").toCharArray();
        KeyStore ks = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(
                System.getProperty("standin.keystore", "target/standin/server.p12"))) {
            ks.load(in, pass);
        }
        // The JDK provider by name: inside Robolectric, Conscrypt may be provider #1.
        KeyManagerFactory kmf = KeyManagerFactory.getInstance("SunX509", "SunJSSE");
        kmf.init(ks, pass);
        SSLContext ctx = SSLContext.getInstance("TLS", "SunJSSE");
        ctx.init(kmf.getKeyManagers(), null, null);
        // Warm-up: load the JDK TLS classes now. If they first load while Robolectric's Conscrypt
        // is provider #1, their static init fails for good (see recipe/standin/NOTES.md).
        ctx.createSSLEngine();
        return ctx;
    }

    private static java.util.concurrent.ThreadFactory daemon(String name) {
        return r -> {
            Thread t = new Thread(r, name);
            t.setDaemon(true);
            return t;
        };
    }
}
