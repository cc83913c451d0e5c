/*
 * Stand-in for the app's backend: dispatch by Host header and path.
 */
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/** Routes a request to the handler whose host set, path pattern ({name} segments) and method match. */
final class Router implements HttpHandler {

    interface Handler {
        void handle(HttpCall call) throws IOException;
    }

    private static final class Route {
        final Set<String> hosts;
        final String method;
        final String[] segments;
        final Handler handler;

        Route(Set<String> hosts, String method, String pattern, Handler handler) {
            this.hosts = hosts;
            this.method = method;
            this.segments = pattern.split("/", -1);
            this.handler = handler;
        }

        /** The {name} values when the path fits the pattern, else null. */
        Map<String, String> match(String[] path) {
            if (path.length != segments.length) return null;
            Map<String, String> vars = new HashMap<>();
            for (int i = 0; i < path.length; i++) {
                String seg = segments[i];
                String value = URLDecoder.decode(path[i], StandardCharsets.UTF_8);
                if (seg.startsWith("{") && seg.endsWith("}")) vars.put(seg.substring(1, seg.length() - 1), value);
                else if (!seg.equals(value)) return null;
            }
            return vars;
        }
    }

    private final State state;
    private final List<Route> routes = new ArrayList<>();

    Router(State state) {
        this.state = state;
    }

    void add(Set<String> hosts, String method, String pattern, Handler handler) {
        routes.add(new Route(hosts, method, pattern, handler));
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        String hostHeader = exchange.getRequestHeaders().getFirst("Host");
        String host = hostHeader == null ? "" : hostHeader.replaceFirst(":\\d+$", "").toLowerCase(Locale.ROOT);
        String[] path = exchange.getRequestURI().getRawPath().split("/", -1);
        Route found = null;
        Map<String, String> vars = null;
        boolean pathKnown = false;
        for (Route r : routes) {
            if (!r.hosts.contains(host)) continue;
            Map<String, String> v = r.match(path);
            if (v == null) continue;
            pathKnown = true;
            // A fixed segment wins over a {name}: motorista/cia-seguradoras is not motorista/{cpf}.
            if (r.method.equals(exchange.getRequestMethod()) && (found == null || v.size() < vars.size())) {
                found = r;
                vars = v;
            }
        }
        HttpCall call = new HttpCall(exchange, host, vars == null ? Map.of() : vars);
        // The headers the app sent its own backend (not the other services' stand-ins it also calls).
        if (Routes.MIDDLEWARE_HOSTS.contains(host)) state.logHeaders(exchange.getRequestHeaders());
        call.beforeAnswer = () -> logLine(call);
        try {
            if (found != null) found.handler.handle(call);
            else if (pathKnown) call.error(405, "method_not_allowed", call.method + " is not served here");
            else call.error(404, "not_found", "the stand-in does not serve " + host + call.path);
        } catch (RuntimeException | IOException e) {
            e.printStackTrace();
            if (call.status == 0) call.error(500, "server_error", String.valueOf(e));
        } finally {
            if (call.status == 0) logLine(call);
            exchange.close();
        }
    }

    /** Logged as the answer goes out, so a caller that has its answer also finds it in the log. */
    private void logLine(HttpCall call) {
        String query = call.exchange.getRequestURI().getRawQuery();
        if (query != null) query = query.replaceAll("(password|client_secret)=[^&]*", "$1=***");
        String line = call.method + " " + call.host + " " + call.path + (query == null ? "" : "?" + query)
                + " -> " + call.status;
        state.logRequest(line);
        if (!Boolean.getBoolean("standin.quiet")) StandIn.log(line);
    }
}
