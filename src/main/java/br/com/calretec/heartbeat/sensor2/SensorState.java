package br.com.calretec.heartbeat.sensor2;

import com.google.gson.annotations.SerializedName;

import org.json.JSONException;
import org.json.JSONObject;

import br.com.calretec.heartbeat.cache.EventListener;

public class SensorState implements EventListener {

    @SerializedName("st")
    private long startTime; // Start time

    @SerializedName("ac")
    private int moveCount; // Number of movements

    @SerializedName("i")
    private int initialAngle; // Initial phone angle

    @Override
    public void accept(String tail) {
        // A malformed or partial tail keeps the fields set before the failing key, and the rest
        // keep their previous values.
        try {
            JSONObject json = new JSONObject(tail);
            this.startTime = json.getLong("st");
            this.moveCount = json.getInt("mc");
            this.initialAngle = json.getInt("ic");

        } catch (JSONException ignore) {
            // parse failures are ignored
        }
    }
}
