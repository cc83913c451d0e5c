package br.com.calretec.heartbeat.storage;

import br.com.calretec.heartbeat.telemetry.TelemetryConfig;
import br.com.calretec.heartbeat.token.ServerConfig;
import br.com.calretec.heartbeat.utils.IdentifierSource;

import org.json.JSONObject;

/**
 * The cached heartbeat response: the server config of the token flows and the SDK settings
 * (telemetry), and the session token that payloads are encrypted with. Each part reads its own keys
 * from the response object.
 */
public class RemoteConfig2 {

    private final ServerConfig serverConfig;
    private final SdkSettings sdkSettings = new SdkSettings();
    private String token = "";

    public RemoteConfig2(IdentifierSource identifierSource) {
        this.serverConfig = new ServerConfig(identifierSource);
    }

    public RemoteConfig2 parseJson(JSONObject json) {
        serverConfig.parseJson(json);
        sdkSettings.telemetryConfig.parseResponse(json);
        token = json.optString("token");
        return this;
    }

    /**
     * The session token of the response, "" when it has none.
     */
    public String getToken() {
        return token;
    }

    public ServerConfig getServerConfig() {
        return serverConfig;
    }

    public SdkSettings getSdkSettings() {
        return sdkSettings;
    }

    public static class SdkSettings {

        private final TelemetryConfig telemetryConfig = new TelemetryConfig();

        public TelemetryConfig getTelemetryConfig() {
            return telemetryConfig;
        }
    }

    // events/info:
    // Flags B and C of the response ask WorkManagerScheduler for an unmetered network (Update and
    // Event work). Their keys are among the SDK's hidden strings, so parseJson cannot read them: both
    // stay false, as without server configuration.
    public boolean isFlagB() {
        return false;
    }

    public boolean isFlagC() {
        return false;
    }
}
