package br.com.calretec.heartbeat.network;

import static org.junit.Assert.assertEquals;

import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ConfigServiceImplTest {

    @Test
    public void fetchesConfigurationFromTheBaseUrlAndSendsItsEtagBack() throws Exception {
        final List<String> sentEtags = new CopyOnWriteArrayList<>();
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/sdk/", exchange -> {
            String etag = exchange.getRequestHeaders().getFirst("If-None-Match");
            sentEtags.add(exchange.getRequestURI().getPath() + " " + etag);
            byte[] body = "{\"v\":1}".getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().add("ETag", "\"v1\"");
            if ("\"v1\"".equals(etag)) {
                exchange.sendResponseHeaders(304, -1);
            } else {
                exchange.sendResponseHeaders(200, body.length);
                exchange.getResponseBody().write(body);
            }
            exchange.close();
        });
        server.start();
        try {
            ConfigServiceImpl service = new ConfigServiceImpl(RuntimeEnvironment.getApplication());
            String baseUrl = "http://127.0.0.1:" + server.getAddress().getPort() + "/sdk/";

            assertEquals("fresh {\"v\":1}", fetch(service, baseUrl));
            assertEquals("cached ", fetch(service, baseUrl));
            assertEquals(List.of("/sdk/configuration.json ", "/sdk/configuration.json \"v1\""), sentEtags);
        } finally {
            server.stop(0);
        }
    }

    private String fetch(ConfigServiceImpl service, String baseUrl) throws InterruptedException {
        final BlockingQueue<String> outcome = new LinkedBlockingQueue<>();
        service.fetchConfiguration(baseUrl, new ConfigService.ConfigCallback() {
            @Override
            public void onFresh(byte[] body) {
                outcome.add("fresh " + new String(body, StandardCharsets.UTF_8));
            }

            @Override
            public void onCached(byte[] body) {
                outcome.add("cached " + new String(body, StandardCharsets.UTF_8));
            }

            @Override
            public void onFailure() {
                outcome.add("failure");
            }
        });
        return outcome.poll(10, TimeUnit.SECONDS);
    }
}
