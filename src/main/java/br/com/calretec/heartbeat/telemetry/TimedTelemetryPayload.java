/*
 * Adds two timestamps to the payload; because they are transient, Gson skips them and they never
 * reach the serialized event.
 */
package br.com.calretec.heartbeat.telemetry;

import java.util.HashMap;

public class TimedTelemetryPayload extends TelemetryPayload {

    private transient long endTime;
    private transient long startTime;

    public long getEndTime() {
        return this.endTime;
    }

    public long getStartTime() {
        return this.startTime;
    }

    /**
     * Replaces the whole extras map with one holding only "rd", so any earlier extras are lost.
     */
    public void recordDuration(long duration) {
        HashMap<String, Object> extras = new HashMap<>();
        extras.put("rd", duration);
        setExtras(extras);
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }
}
