/*
 * Stand-in for the app's backend: the OAuth endpoints (app token, driver login, refresh).
 */
package standin;

import com.google.gson.JsonObject;
import java.io.IOException;
import java.util.List;

/**
 * Token answers use the wire names of the app's TokenResponse (access_token, token_type,
 * expires_in) and LoginResponse (plus refresh_token, scope). Errors are the OAuth shape
 * {"error", "error_description"}.
 */
final class OAuthHandlers {
    private final State state;

    OAuthHandlers(State state) {
        this.state = state;
    }

    /**
     * POST https://api.service.example/oauth/token: grant_type=client_credentials, scope, client_id,
     * client_secret, as query values, a form body or a JSON body (client id and secret also by HTTP
     * Basic). The app's interface for it, TextNormalizer.requestToken, sends them as query values.
     */
    void token(HttpCall call) throws IOException {
        Integer refusal = state.tokenRefusal();
        if (refusal != null) {
            call.error(refusal, "temporarily_unavailable", "the token endpoint is refusing (set by a test)");
            return;
        }
        String[] basic = call.basic();
        String clientId = basic != null ? basic[0] : call.param("client_id");
        String secret = basic != null ? basic[1] : call.param("client_secret");
        if (!"client_credentials".equals(call.param("grant_type"))) {
            call.error(400, "unsupported_grant_type", "only client_credentials is served");
            return;
        }
        State.Client client = state.client(clientId);
        if (client == null || secret == null || !secret.equals(client.clientSecret)) {
            call.error(400, "invalid_client", "unknown client or wrong secret");
            return;
        }
        String scope = call.param("scope");
        List<String> scopes = client.scopes;
        if (scope == null || scope.isBlank()) scope = String.join(" ", scopes);
        for (String s : scope.trim().split("\\s+")) {
            if (!scopes.contains(s)) {
                call.error(400, "invalid_scope", "scope not allowed for this client: " + s);
                return;
            }
        }
        State.Token t = state.issue(State.Kind.APP, client.clientId, scope, state.lifetimes().appSeconds);
        JsonObject out = new JsonObject();
        out.addProperty("access_token", t.value);
        out.addProperty("token_type", "Bearer");
        out.addProperty("expires_in", t.lifetimeSeconds);
        out.addProperty("scope", t.scope);
        call.json(200, out);
    }

    /**
     * POST {middleware}/oauth/login?username=&lt;cpf&gt;&amp;password=...: the driver's tokens.
     * Unknown driver, no app account yet (first access NONE) and wrong password are all 400
     * invalid_grant, told apart by error_description (the first-access screen shows "invalid
     * credentials" on 400).
     */
    void login(HttpCall call) throws IOException {
        if (!Auth.appToken(call, state)) return;
        String username = call.param("username");
        String password = call.param("password");
        if (username == null || password == null) {
            call.error(400, "invalid_request", "username and password are required");
            return;
        }
        String cpf = Driver.digits(username);
        synchronized (state) {
            Driver d = state.driver(cpf);
            if (d == null) {
                call.error(400, "invalid_grant", "driver not found");
            } else if (!d.mayLogIn()) {
                call.error(400, "invalid_grant", "first access not done: the driver has no password yet");
            } else if (!password.equals(d.password)) {
                call.error(400, "invalid_grant", "wrong password");
            } else {
                call.json(200, driverTokens(cpf));
            }
        }
    }

    /**
     * POST {middleware}/oauth/refresh?refresh_token=...: new access and refresh tokens; the used
     * refresh token is spent. The bearer is not checked here, and an invalid refresh token is 400,
     * not 401: the refresh call's own client carries TokenRefreshInterceptor, so a 401 here would
     * make the app refresh again, recursively.
     */
    void refresh(HttpCall call) throws IOException {
        synchronized (state) {
            State.Token used = state.live(call.param("refresh_token"), State.Kind.REFRESH);
            Driver d = used == null ? null : state.driver(used.subject);
            if (d == null || !d.mayLogIn()) {
                call.error(400, "invalid_grant", "unknown, expired or spent refresh token");
                return;
            }
            used.expiresAt = 0;
            call.json(200, driverTokens(d.cpf));
        }
    }

    private JsonObject driverTokens(String cpf) {
        State.Lifetimes life = state.lifetimes();
        State.Token access = state.issue(State.Kind.ACCESS, cpf, "openid", life.accessSeconds);
        State.Token refresh = state.issue(State.Kind.REFRESH, cpf, "openid", life.refreshSeconds);
        JsonObject out = new JsonObject();
        out.addProperty("access_token", access.value);
        out.addProperty("expires_in", access.lifetimeSeconds);
        out.addProperty("refresh_token", refresh.value);
        out.addProperty("scope", access.scope);
        out.addProperty("token_type", "Bearer");
        return out;
    }
}
