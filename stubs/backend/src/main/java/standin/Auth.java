/*
 * Stand-in for the app's backend: the two token checks of its endpoints.
 */
package standin;

import java.io.IOException;

/**
 * The app sends two credentials on every middleware call (app/network/client/AuthHeaderInterceptor):
 * <ul>
 *   <li>{@code Authorization: Bearer <client_credentials token>} from the splash screen;</li>
 *   <li>{@code X-PamcardAuthorization: <driver access token>} stored by LoginResultObserver after
 *       oauth/login, renewed by TokenRefreshInterceptor through oauth/refresh on a 401.</li>
 * </ul>
 * Both answer 401 when the token is unknown or expired.
 */
final class Auth {
    private Auth() {}

    /** Every middleware endpoint except oauth/refresh. */
    static boolean appToken(HttpCall call, State state) throws IOException {
        if (state.live(call.bearer(), State.Kind.APP) != null) return true;
        unauthorized(call, "unknown or expired bearer token");
        return false;
    }

    /**
     * For endpoints reached only after login, when X-PamcardAuthorization already holds the
     * driver's token (not for oauth/login, primeiro-acesso or status-bloqueio: the login chain
     * calls them before it stores the token). The token must belong to {@code cpf}.
     */
    static boolean driverToken(HttpCall call, State state, String cpf) throws IOException {
        String header = call.header("X-PamcardAuthorization");
        String token = header != null && header.startsWith("Bearer ") ? header.substring(7) : header;
        State.Token t = state.live(token, State.Kind.ACCESS);
        if (t != null && t.subject.equals(Driver.digits(cpf))) return true;
        unauthorized(call, "unknown or expired driver token");
        return false;
    }

    private static void unauthorized(HttpCall call, String why) throws IOException {
        call.exchange.getResponseHeaders().set("WWW-Authenticate", "Bearer error=\"invalid_token\"");
        call.error(401, "invalid_token", why);
    }
}
