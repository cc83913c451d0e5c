package br.com.calretec.heartbeat.telemetry;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertEquals;

import android.content.Context;

import br.com.calretec.heartbeat.storage.CacheFactory;

import com.sun.net.httpserver.HttpServer;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TelemetryVoicePresenterTest {

    @Test
    public void finishedVoiceEventIsPostedToTheConfiguredUrlWithTheUserParameters() throws Exception {
        BlockingQueue<String> bodies = new LinkedBlockingQueue<>();
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            bodies.add(new String(exchange.getRequestBody().readAllBytes(), UTF_8));
            exchange.sendResponseHeaders(204, -1);
            exchange.close();
        });
        server.start();
        try {
            Context context = RuntimeEnvironment.getApplication();
            String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
            CacheFactory.create(context).setEncryptedBlob(new JSONObject().put("e", true)
                    .put("u", new JSONArray().put(url)).toString().getBytes(UTF_8));
            TelemetryVoicePresenter presenter = new TelemetryVoicePresenter(context, new TimedTelemetryPayload(),
                    new br.com.calretec.heartbeat.environment.Config() {
                        public HashMap<String, Object> getEventExtras() { return new HashMap<>(); }
                        public boolean isAutoCollectionEnabled() { return true; }
                        public boolean isDeviceCompromised() { return false; }
                    }, CacheFactory.create(context));

            presenter.setParameters(true, new HashMap<>(Map.of("USER_PARAM1", "12345678909", "SESSION_ID", "s1", "audio", "x")));
            presenter.markEnd();
            presenter.finishEvent(System.currentTimeMillis(), 200);

            String body = bodies.poll(20, TimeUnit.SECONDS);
            JSONObject extras = new JSONObject(body).getJSONObject("extras");
            assertEquals("METRICS", extras.getString("6"));
            JSONObject metrics = extras.getJSONObject("7");
            assertEquals("VOICE_BASE", metrics.getString("t"));
            assertEquals(200, metrics.getInt("rsc"));
            JSONObject userParams = metrics.getJSONObject("up");
            assertEquals(2, userParams.length());
            assertEquals("12345678909", userParams.getString("USER_PARAM1"));
            assertEquals("s1", userParams.getString("SESSION_ID"));
        } finally {
            server.stop(0);
        }
    }
}
