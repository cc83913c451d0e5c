package br.com.calretec.heartbeat.sensor2;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorManager;

import org.json.JSONException;
import org.json.JSONObject;

import br.com.calretec.heartbeat.cache.EventRecord;

// Represents a Sensor Data Sample
public class SensorSample implements EventRecord {

    private long startTime; // Start Time
    private int moveCount = 0; // Movement Count
    /**
     * acos gives 0 to 180 degrees, so -1000 can never be a computed angle and marks "not yet
     * calculated".
     */
    private int initialAngle = -1000; // Angle, -1000 until calculated
    private SensorEvent accelerometerEvent;
    private SensorEvent magneticEvent;
    private float[] accelerometerValues;
    private float[] magneticValues;

    @Override
    public String getFileName() {
        return "GOSXEJTMCUGJHDY";
    }

    @Override
    public String getHead() {
        return "bse";
    }

    /**
     * Serialises the sample under the same keys that SensorState.accept reads back, so a key
     * renamed here must change there too.
     */
    @Override
    public String getTail() {
        JSONObject tail = new JSONObject();
        try {
            tail.putOpt("st", this.startTime);
        } catch (JSONException ignored) {

        }
        try {
            tail.putOpt("mc", this.moveCount);
        } catch (JSONException ignored) {

        }
        try {
            tail.putOpt("ic", this.initialAngle);
        } catch (JSONException ignored) {

        }
        return tail.toString();
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    // Updates sample with values from a Sensor Event
    public void recordEvent(SensorEvent event) {

        // Only the first event of each type is kept, so the angle comes from the first
        // accelerometer and magnetic pair.
        if (this.accelerometerEvent == null && event.sensor.getType() == Sensor.TYPE_ACCELEROMETER) {
            this.accelerometerEvent = event;
            this.accelerometerValues = event.values.clone();
        }
        if (this.magneticEvent == null && event.sensor.getType() == Sensor.TYPE_MAGNETIC_FIELD) {
            this.magneticEvent = event;
            this.magneticValues = event.values.clone();
        }
        // The angle is computed once. Later events never change it because the sentinel is gone.
        if (this.accelerometerEvent != null && this.magneticEvent != null && this.initialAngle == -1000) {
            // Calculate initial angle
            float rotationMatrix[] = new float[9];  // Rotation Matrix
            float inclinationMatrix[] = new float[9];  // Inclination Matrix
            SensorManager.getRotationMatrix(rotationMatrix, inclinationMatrix, accelerometerValues, magneticValues);
            // Angle from the cosine stored in rotationMatrix[8]
            this.initialAngle = (int) Math.round(Math.toDegrees(Math.acos(rotationMatrix[8])));
        }
    }

    public long getStartTime() {
        return startTime;
    }

    public void countMove() {
        moveCount++;
    }
}
