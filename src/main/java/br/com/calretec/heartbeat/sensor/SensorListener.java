package br.com.calretec.heartbeat.sensor;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;

/**
 * Listener padrão do sensor
 */
public class SensorListener implements SensorEventListener {

    private SensorEventHandler handler;

    public SensorListener(SensorEventHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onSensorChanged(SensorEvent sensorEvent) {
        // Every Exception and Error is swallowed, so a failure in handling never reaches the
        // sensor thread.
        try {
            handler.onSensorEvent(sensorEvent);
        } catch (Exception | Error ignored) {

        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int i) {

    }

    public void suspend(int count) {
        try {
            handler.suspend(count);
        } catch (Exception | Error ignored) {

        }
    }
}
