package br.com.calretec.heartbeat.sensor2;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;

import br.com.calretec.heartbeat.cache.EventStore;
import br.com.calretec.heartbeat.storage.HeartbeatResponse;

public class SensorListener implements SensorEventListener {

    /**
     * Static, so each construction replaces the processor shared by all instances. Only the last
     * one created receives events.
     */
    private static SensorProcessor processor;

    public SensorListener(HeartbeatResponse remoteConfig, SensorRegistry registry, EventStore cache) {
        processor = new SensorProcessor(
                remoteConfig,
                registry,
                new SensorSample(),
                cache);
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int i) {
        // Not implemented
    }

    @Override
    public void onSensorChanged(SensorEvent sensorEvent) {
        processor.processEvent(sensorEvent);
    }
}
