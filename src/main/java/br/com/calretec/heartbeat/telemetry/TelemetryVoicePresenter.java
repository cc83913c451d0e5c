/*
 * Fills a TimedTelemetryPayload across the life of a voice event and sends it when finishEvent
 * runs. Every public method returns at once when telemetry is disabled, including when the stored
 * heartbeat response could not supply a telemetry config. Timestamps come from
 * System.currentTimeMillis. The order of calls matters, because later calls read times and extras
 * stored by earlier ones.
 */
package br.com.calretec.heartbeat.telemetry;

import android.content.Context;

import br.com.calretec.heartbeat.environment.Config;
import br.com.calretec.heartbeat.storage.EncryptedStore;

import java.util.HashMap;

public class TelemetryVoicePresenter {

    private Context context;
    private TimedTelemetryPayload payload;
    private TelemetryConfig config;
    private Config eventInfo;

    public TelemetryVoicePresenter(Context context,
                                   TimedTelemetryPayload payload,
                                   Config eventInfo,
                                   EncryptedStore sdk) {

        this.context = context;
        this.payload = payload;
        this.eventInfo = eventInfo;

        // Any failure while reading the stored settings falls back to a new TelemetryConfig, whose
        // enabled flag is false.
        try {
            config = sdk.getHeartbeatResponse().getSdkSettings().getTelemetryConfig();
        } catch (Exception e) {
            config = new TelemetryConfig();
        }
    }

    private boolean isDisabled() {
        return config == null || !config.isEnabled();
    }

    private void sendEvent() {
        TelemetryRequest request = new TelemetryRequest(context, config.getUserInfo());
        request.sendMetrics(payload);
    }

    /**
     * The duration is endTime minus the start time that markEnd stored: a start time of 1,000 and
     * an end time of 1,450 give 450. If markEnd never ran, the start time is 0 and the duration
     * equals endTime.
     */
    public void finishEvent(long endTime, int responseCode) {
        if (isDisabled()) {
            return;
        }
        payload.setResponseCode(responseCode);
        payload.setDuration(endTime - payload.getStartTime());
        sendEvent();
    }

    public void recordTimes(long bytesSent, long handshakeTime, long responseTime) {
        if (isDisabled()) {
            return;
        }
        payload.setBytesSent(bytesSent);
        payload.setHandshakeTime(handshakeTime);
        payload.setResponseTime(responseTime);
    }

    /**
     * Sets the type to "VOICE_BASE" or "VOICE". Only keys that contain "USER_PARAM" or equal
     * "SESSION_ID" are kept: from "A_USER_PARAM", "SESSION_ID" and "OTHER", the first two survive.
     */
    public void setParameters(boolean isBase, HashMap<String, Object> userParams) {
        if (isDisabled()) {
            return;
        }
        payload.setType(isBase ? "VOICE_BASE" : "VOICE");

        HashMap<String, Object> filtered = new HashMap<>();
        for (String key : userParams.keySet()) {
            if (key.contains("USER_PARAM") || key.equals("SESSION_ID")) {
                filtered.put(key, userParams.get(key));
            }
        }
        payload.setUserParams(filtered);
    }

    public void markStart() {
        if (isDisabled()) {
            return;
        }
        payload.setEndTime(System.currentTimeMillis());
    }

    public void markEnd() {
        if (isDisabled()) {
            return;
        }
        payload.setStartTime(System.currentTimeMillis());
        payload.setExtras(eventInfo.getEventExtras());
    }

    /**
     * Measures the time elapsed since the timestamp markStart stored. The payload replaces its
     * extras with a new map, so any extras set by markEnd are dropped if this runs afterwards.
     */
    public void recordDuration() {
        if (isDisabled()) {
            return;
        }
        payload.recordDuration(System.currentTimeMillis() - payload.getEndTime());
    }
}
