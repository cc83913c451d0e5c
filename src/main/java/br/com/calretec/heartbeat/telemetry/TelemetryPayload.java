/*
 * Carries the fields of one telemetry event, and Gson serializes each one under the short name in
 * its SerializedName annotation. Values are only written through setters, and nothing here reads
 * them back.
 */
package br.com.calretec.heartbeat.telemetry;

import com.google.gson.annotations.SerializedName;

import java.util.HashMap;

public class TelemetryPayload {

    @SerializedName("d")
    private long responseCode;

    @SerializedName("bs")
    private long bytesSent;

    @SerializedName("hs")
    private long handshakeTime;

    @SerializedName("rt")
    private long responseTime;

    @SerializedName("rsc")
    private int responseCodeValue;

    /**
     * Gson omits null fields by default, so a map that is never set is left out of the JSON. The
     * long and int fields always appear, as 0 when unset.
     */
    @SerializedName("up")
    private HashMap<String, Object> userParams;

    @SerializedName("t")
    private String type;

    @SerializedName("n")
    private String name;

    @SerializedName("e")
    private HashMap<String, Object> extras;

    /**
     * Writes the field serialized as "rsc".
     */
    public void setResponseCode(int responseCode) {
        this.responseCodeValue = responseCode;
    }

    public void setBytesSent(long bytesSent) {
        this.bytesSent = bytesSent;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setExtras(HashMap<String, Object> extras) {
        this.extras = extras;
    }

    /**
     * Writes the field serialized as "d".
     */
    public void setDuration(long duration) {
        this.responseCode = duration;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUserParams(HashMap<String, Object> userParams) {
        this.userParams = userParams;
    }

    public void setHandshakeTime(long handshakeTime) {
        this.handshakeTime = handshakeTime;
    }

    public void setResponseTime(long responseTime) {
        this.responseTime = responseTime;
    }
}
