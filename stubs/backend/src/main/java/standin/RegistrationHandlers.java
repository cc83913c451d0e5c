/*
 * Stand-in for the app's backend: the registration endpoints (status-cadastro, updating a driver).
 */
package standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Map;

/** Endpoints of the update and complete-registration screens, answered from the driver records in State. */
final class RegistrationHandlers {
    private final State state;

    RegistrationHandlers(State state) {
        this.state = state;
    }

    /**
     * POST motorista/{cpf}/alterar (MidDriverToUpdate): the given fields replace the driver's,
     * pictures (imagens) replace those of the same imageType. 200: kept; 422: the body is not a driver,
     * names another cpf or a CEP that is not 8 digits; 404: unknown cpf.
     */
    void update(HttpCall call) throws IOException {
        if (!Auth.appToken(call, state) || !Auth.driverToken(call, state, call.var("cpf"))) return;
        JsonObject body = jsonBody(call);
        synchronized (state) {
            Driver d = state.driver(call.var("cpf"));
            if (d == null) call.driverNotFound();
            else if (body == null || !fits(body, d.cpf)) call.error(422, "invalid_driver", "the data does not fit this driver");
            else {
                merge(d.profile, body);
                call.text(200, "");
            }
        }
    }

    static JsonObject jsonBody(HttpCall call) {
        try {
            JsonElement e = JsonParser.parseString(new String(call.body(), StandardCharsets.UTF_8));
            return e.isJsonObject() ? e.getAsJsonObject() : null;
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** A body fits when its cpf (if any) is the driver's and its CEP (if any) has 8 digits. */
    static boolean fits(JsonObject body, String cpf) {
        String given = text(body, "cpf");
        String cep = text(body, "cep");
        return (given == null || Driver.digits(given).equals(cpf)) && (cep == null || Driver.digits(cep).length() == 8);
    }

    /** Non-null fields of the body go into the profile; imagens are kept by imageType, the newest winning. */
    static void merge(JsonObject profile, JsonObject body) {
        for (Map.Entry<String, JsonElement> e : body.entrySet()) {
            if (e.getValue().isJsonNull() || e.getKey().equals("cpf") || e.getKey().equals("senha")) continue;
            if (e.getKey().equals("cep")) profile.addProperty("cep", Driver.digits(e.getValue().getAsString()));
            else if (e.getKey().equals("imagens") && e.getValue().isJsonArray()) {
                JsonObject byType = new JsonObject();
                if (profile.has("imagens") && profile.get("imagens").isJsonArray()) {
                    for (JsonElement i : profile.getAsJsonArray("imagens")) byType.add(type(i), i);
                }
                for (JsonElement i : e.getValue().getAsJsonArray()) byType.add(type(i), i);
                com.google.gson.JsonArray all = new com.google.gson.JsonArray();
                for (Map.Entry<String, JsonElement> i : byType.entrySet()) all.add(i.getValue());
                profile.add("imagens", all);
            } else profile.add(e.getKey(), e.getValue().deepCopy());
        }
    }

    private static String type(JsonElement image) {
        String t = image.isJsonObject() ? text(image.getAsJsonObject(), "imageType") : null;
        return t == null ? String.valueOf(image.hashCode()) : t;
    }

    static String text(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() || !e.isJsonPrimitive() ? null : e.getAsString();
    }
}
