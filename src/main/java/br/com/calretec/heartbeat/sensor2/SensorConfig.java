package br.com.calretec.heartbeat.sensor2;

import br.com.calretec.heartbeat.utils.IdentifierSource;

import org.json.JSONException;
import org.json.JSONObject;

// Sensor Configuration
public class SensorConfig {
    private boolean enabled;
    private int count;
    private double threshold;
    private int intervalMs;
    private int timeoutMs;

    /**
     * Static and rewritten by every constructor, so all instances share the most recently loaded
     * keys.
     */
    private static String keyEnabled, keyCount, keyRate, keyIntervalSeconds, keyTimeoutSeconds;

    public SensorConfig(IdentifierSource source) {


        SensorConfig.keyEnabled = source.getIdentifier(180);
        SensorConfig.keyCount = source.getIdentifier(181);
        SensorConfig.keyRate = source.getIdentifier(182);
        SensorConfig.keyIntervalSeconds = source.getIdentifier(183);
        SensorConfig.keyTimeoutSeconds = source.getIdentifier(184);

    }

    public int getIntervalMs() {
        return intervalMs;
    }

    public SensorConfig parseFrom(JSONObject json) {

        try {
            this.enabled = json.getBoolean(SensorConfig.keyEnabled);
            this.count = json.getInt(SensorConfig.keyCount);
            this.threshold = json.getDouble(SensorConfig.keyRate);
            // The configured value is multiplied by 1000, so a value of 5 becomes 5000.
            this.intervalMs = json.getInt(SensorConfig.keyIntervalSeconds) * 1000;
            this.timeoutMs = json.getInt(SensorConfig.keyTimeoutSeconds) * 1000;
        } catch (JSONException e) {
            this.enabled = false;
            this.count = 0;
            this.threshold = 0.0;
            this.intervalMs = 0;
            this.timeoutMs = 0;
        }
        return this;
    }

    public int getTimeoutMs() {
        return timeoutMs;
    }

    public int getCount() {
        return count;
    }

    public double getThreshold() {
        return threshold;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
