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
        this.identifierSource = identifierSource;
    }

    public RemoteConfig2 parseJson(JSONObject json) {
        serverConfig.parseJson(json);
        sdkSettings.telemetryConfig.parseResponse(json);
        token = json.optString("token");
        this.json = json;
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

    // monitor2/pinning:
    private IdentifierSource identifierSource;
    private JSONObject json = new JSONObject();

    /**
     * The heartbeat monitor's settings (monitor2), read with their own keys from the response.
     */
    public br.com.calretec.heartbeat.monitor2.ServerConfig getEnergyConfig() {
        return new br.com.calretec.heartbeat.monitor2.ServerConfig(identifierSource).parse(json);
    }

    /**
     * The certificate check's settings (pinning), read with their own keys from the response.
     */
    public br.com.calretec.heartbeat.pinning.NetworkSettings getFaceConfig() {
        return new br.com.calretec.heartbeat.pinning.NetworkSettings(identifierSource).parse(json);
    }
}
