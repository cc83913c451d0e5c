package br.com.calretec.heartbeat.sensor;

import com.google.gson.annotations.SerializedName;

import java.util.HashMap;

/**
 * Representa os dados de um único sensor
 */
public class SensorReading {

    /**
     * Short JSON keys for the upload. The timestamp holds the Android event time in nanoseconds.
     */
    @SerializedName("t")
    public long timestamp = 0;

    @SerializedName("data")
    public HashMap<String, Float> values = new HashMap<>();

}
