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
public class HeartbeatResponse {

    private final ServerConfig serverConfig;
    private final SdkSettings sdkSettings = new SdkSettings();
    private String token = "";
    private final IdentifierSource identifierSource;
    private JSONObject json = new JSONObject();

    public HeartbeatResponse(IdentifierSource identifierSource) {
        this.serverConfig = new ServerConfig(identifierSource);
        this.identifierSource = identifierSource;
    }

    public HeartbeatResponse parseJson(JSONObject json) {
        serverConfig.parseJson(json);
        sdkSettings.telemetryConfig.parseResponse(json);
        token = json.optString("token");
        this.json = json;
        parseSensorConfigs(json);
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

    // sensor/sensor2:
    private br.com.calretec.heartbeat.sensor.SensorConfig mapConfig;
    private br.com.calretec.heartbeat.sensor2.SensorConfig biometricConfig;

    /**
     * The motion-sensor settings are read from the response object as well: the sensors to record
     * and upload (sensor) and the login-time sample (sensor2).
     */
    private void parseSensorConfigs(JSONObject json) {
        mapConfig = new br.com.calretec.heartbeat.sensor.SensorConfig(identifierSource).parse(json);
        biometricConfig = new br.com.calretec.heartbeat.sensor2.SensorConfig(identifierSource).parseFrom(json);
    }

    public br.com.calretec.heartbeat.sensor.SensorConfig getMapConfig() {
        return mapConfig;
    }

    public br.com.calretec.heartbeat.sensor2.SensorConfig getBiometricConfig() {
        return biometricConfig;
    }

    // monitor2/pinning:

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
