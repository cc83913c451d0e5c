/*
 * Stand-in for the app's backend: one request and its answer.
 */
package standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import java.io.IOException;
import java.io.OutputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;

/** Request helpers (path values, parameters, headers) and reply helpers for the handlers. */
final class HttpCall {
    final HttpExchange exchange;
    final String host;
    final String method;
    final String path;
    final Map<String, String> vars;
    /** Run once the status is set, before the answer is written (the router logs the call). */
    Runnable beforeAnswer = () -> {};
    private final byte[] body;
    private Map<String, String> params;
    int status;

    HttpCall(HttpExchange exchange, String host, Map<String, String> vars) throws IOException {
        this.exchange = exchange;
        this.host = host;
        this.method = exchange.getRequestMethod();
        this.path = exchange.getRequestURI().getPath();
        this.vars = vars;
        this.body = exchange.getRequestBody().readAllBytes();
    }

    String header(String name) {
        return exchange.getRequestHeaders().getFirst(name);
    }

    /** The request body as sent. */
    byte[] body() {
        return body;
    }

    /** A {name} value of the path pattern. */
    String var(String name) {
        return vars.get(name);
    }

    /** A query value, else a form field, else a top-level value of a JSON object body; or null. */
    String param(String name) {
        if (params == null) {
            params = new HashMap<>();
            String text = new String(body, StandardCharsets.UTF_8).trim();
            String type = header("Content-Type");
            if (text.startsWith("{")) {
                JsonObject json = JsonParser.parseString(text).getAsJsonObject();
                for (Map.Entry<String, JsonElement> e : json.entrySet()) {
                    if (e.getValue().isJsonPrimitive()) params.put(e.getKey(), e.getValue().getAsString());
                }
            } else if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
                parsePairs(text, params);
            }
            parsePairs(exchange.getRequestURI().getRawQuery(), params);
        }
        return params.get(name);
    }

    /** The body as a JSON object, nested values included ({} when it is not one). */
    JsonObject jsonBody() {
        String text = new String(body, StandardCharsets.UTF_8).trim();
        return text.startsWith("{") ? JsonParser.parseString(text).getAsJsonObject() : new JsonObject();
    }

    /** The token of "Authorization: Bearer x", or null. */
    String bearer() {
        String auth = header("Authorization");
        return auth != null && auth.regionMatches(true, 0, "Bearer ", 0, 7) ? auth.substring(7).trim() : null;
    }

    /** {user, password} of "Authorization: Basic ...", or null. */
    String[] basic() {
        String auth = header("Authorization");
        if (auth == null || !auth.regionMatches(true, 0, "Basic ", 0, 6)) return null;
        String pair = new String(Base64.getDecoder().decode(auth.substring(6).trim()), StandardCharsets.UTF_8);
        int colon = pair.indexOf(':');
        return colon < 0 ? null : new String[] {pair.substring(0, colon), pair.substring(colon + 1)};
    }

    String remoteAddress() {
        return exchange.getRemoteAddress().getAddress().getHostAddress();
    }

    void json(int status, JsonElement body) throws IOException {
        send(status, "application/json; charset=utf-8", State.GSON.toJson(body));
    }

    void text(int status, String body) throws IOException {
        send(status, "text/plain; charset=utf-8", body);
    }

    /** {"error": code, "error_description": description}, the OAuth error shape, for every error. */
    void error(int status, String code, String description) throws IOException {
        JsonObject o = new JsonObject();
        o.addProperty("error", code);
        o.addProperty("error_description", description);
        json(status, o);
    }

    /** The answer to a CPF that names no driver. */
    void driverNotFound() throws IOException {
        error(404, "driver_not_found", "no driver with this cpf");
    }

    private void send(int status, String type, String text) throws IOException {
        bytes(status, type, text.getBytes(StandardCharsets.UTF_8));
    }

    void bytes(int status, String type, byte[] bytes) throws IOException {
        this.status = status;
        beforeAnswer.run();
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(bytes);
        }
    }

    private static void parsePairs(String raw, Map<String, String> into) {
        if (raw == null || raw.isEmpty()) return;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            into.put(key, value);
        }
    }
}
