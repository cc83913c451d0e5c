/*
 * Stand-in for the Facebook Graph API (a sign-in service of others, not rebuilt): the one request
 * the app makes, GET /{version}/me, answered for the stand-in profiles of seed.json. The hosts file
 * points graph.facebook.com at this machine; the host's sign-in stand-in
 * (src/test/java/host/facebook/FacebookSignInStandIn) grants the token.
 */
package standin;

import com.google.gson.JsonObject;
import java.io.IOException;
import java.util.Set;

/** The Graph API's "me": the profile the access token was granted for, with the fields asked. */
final class FacebookHandlers {
    static final Set<String> GRAPH_HOSTS = Set.of("graph.facebook.com");

    private final State state;

    FacebookHandlers(State state) {
        this.state = state;
    }

    /**
     * GET /{version}/me?fields=a,b&access_token=T: 200 the profile's fields asked (all when none
     * is); 400 with a Graph error (type OAuthException) when the token names no stand-in profile.
     */
    void me(HttpCall call) throws IOException {
        String token = call.param("access_token");
        JsonObject profile;
        synchronized (state) {
            profile = state.facebookProfile(userId(token));
        }
        if (profile == null) {
            JsonObject error = new JsonObject();
            error.addProperty("message", "Invalid OAuth access token.");
            error.addProperty("type", "OAuthException");
            error.addProperty("code", 190);
            JsonObject out = new JsonObject();
            out.add("error", error);
            call.json(400, out);
            return;
        }
        String fields = call.param("fields");
        JsonObject out = new JsonObject();
        out.addProperty("id", profile.get("id").getAsString());
        for (String field : (fields == null ? String.join(",", profile.keySet()) : fields).split(",")) {
            if (profile.has(field.trim())) out.add(field.trim(), profile.get(field.trim()));
        }
        call.json(200, out);
    }

    /** The user id in a token the sign-in stand-in grants ("standin." + user id + "." + nonce), or null. */
    private static String userId(String token) {
        if (token == null || !token.startsWith("standin.")) return null;
        String rest = token.substring("standin.".length());
        int dot = rest.indexOf('.');
        return dot < 0 ? rest : rest.substring(0, dot);
    }
}
