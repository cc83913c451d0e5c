package br.com.garlebex.roadcardapp;

import android.content.Context;
import app.util.PreferencesKt;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

/**
 * Test helper: leaves the app's preferences as a driver's login leaves them (the app token, the
 * driver's tokens and record, the login), with tokens the backend stand-in issues over its HTTP port.
 */
public final class SignedInDriver {
    private static final String MIDDLEWARE = "http://service.example/caminhoneiro-backend/api/v06/middleware/";

    private SignedInDriver() {}

    public static void signIn(Context context, String cpf, String password) throws IOException {
        String app = call("POST", "http://api.service.example/oauth/token?grant_type=client_credentials"
                + "&client_id=YOUR_CLIENT_ID&client_secret=YOUR_CLIENT_SECRET", null, null);
        String appToken = JsonParser.parseString(app).getAsJsonObject().get("access_token").getAsString();
        JsonObject login = JsonParser.parseString(call("POST", MIDDLEWARE + "oauth/login?username=" + cpf
                + "&password=" + URLEncoder.encode(password, StandardCharsets.UTF_8), appToken, null)).getAsJsonObject();
        String access = login.get("access_token").getAsString();
        String driver = call("GET", MIDDLEWARE + "motorista/" + cpf, appToken, access);
        JsonObject stored = new JsonObject();
        stored.addProperty("cpf", cpf);
        PreferencesKt.getPreferences(context).edit()
                .putString("accessToken", app)
                .putString("prefs_pamcard_auth", access)
                .putString("prefs_pamcard_auth_refresh", login.get("refresh_token").getAsString())
                .putString("prefs_login", stored.toString())
                .putString("prefs_mid_driver", driver)
                .putString("prefs_first_access", "COMPLETE")
                .commit();
    }

    private static String call(String method, String url, String appToken, String driverToken) throws IOException {
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        c.setRequestMethod(method);
        if (appToken != null) c.setRequestProperty("Authorization", "Bearer " + appToken);
        if (driverToken != null) c.setRequestProperty("X-PamcardAuthorization", driverToken);
        if ("POST".equals(method)) {
            c.setDoOutput(true);
            c.getOutputStream().close();
        }
        if (c.getResponseCode() != 200) throw new IOException(method + " " + url + " -> " + c.getResponseCode());
        try (InputStream in = c.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }
}
