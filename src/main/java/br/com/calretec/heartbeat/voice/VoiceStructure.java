package br.com.calretec.heartbeat.voice;

import br.com.calretec.heartbeat.telemetry.TelemetryConfig;

import com.google.gson.annotations.SerializedName;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Filled either by Gson through the SerializedName keys or by parse with the same keys, so the two
 * must stay in step.
 */
public class VoiceStructure {

    @SerializedName("e")  private boolean enabled = false;
    @SerializedName("as") private int audioSize;
    @SerializedName("o")  private int optionCode;
    @SerializedName("ae") private int audioEncoding;
    @SerializedName("sr") private int sampleRate;
    @SerializedName("br") private int bitRate;
    @SerializedName("d")  private int duration;
    @SerializedName("u")  private String url;
    @SerializedName("pk") private String publicKey;
    @SerializedName("pki") private int publicKeyIndex;
    /**
     * Without SerializedName, Gson reads this from "telemetry", not "t", and leaves it null when
     * absent.
     */
    private TelemetryConfig telemetry;

    public boolean isEnabled() {
        return enabled;
    }

    public int getAudioEncoding() {
        return audioEncoding;
    }

    public VoiceStructure parse(JSONObject obj) {

        // Read in order. The first missing or mistyped field stops the rest: earlier fields keep
        // their new values, later ones keep their old values, and enabled ends false.
        try {
            this.enabled    = obj.getBoolean("e");
            this.audioSize  = obj.getInt("as");
            this.optionCode = obj.getInt("o");
            this.audioEncoding   = obj.getInt("ae");
            this.sampleRate = obj.getInt("sr");
            this.bitRate    = obj.getInt("br");
            this.duration   = obj.getInt("d");
            this.url        = obj.getString("u");
            this.publicKey  = obj.getString("pk");
            this.publicKeyIndex = obj.getInt("pki");
        } catch (JSONException e) {
            enabled = false;
        }

        // Parsed separately, so a missing "t" gives a default TelemetryConfig even when the voice
        // fields are valid.
        try {
            telemetry = new TelemetryConfig().parseResponse(obj.getJSONObject("t"));
        } catch (JSONException ex) {
            telemetry = new TelemetryConfig();
        }

        return this;
    }

    public int getBitRate() {
        return bitRate;
    }

    public int getSampleRate() {
        return sampleRate;
    }

    public int getAudioSize() {
        return audioSize;
    }

    public int getDuration() {
        return duration;
    }

    public int getOptionCode() {
        return optionCode;
    }

    public String getPublicKey() {
        return publicKey;
    }

    public int getPublicKeyIndex() {
        return publicKeyIndex;
    }

    public String getUrl() {
        return url;
    }

    public TelemetryConfig getTelemetry() {
        return telemetry;
    }
}
