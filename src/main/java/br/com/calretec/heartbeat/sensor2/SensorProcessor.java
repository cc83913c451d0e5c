package br.com.calretec.heartbeat.sensor2;

import android.hardware.Sensor;
import android.hardware.SensorEvent;

import br.com.calretec.heartbeat.cache.EventStore;
import br.com.calretec.heartbeat.storage.HeartbeatResponse;

import java.sql.Timestamp;

// Processes a Sample and updates it in cache
public class SensorProcessor {

    private long deadline;
    private SensorConfig config;
    private SensorRegistry registry;
    private SensorSample sample;
    private EventStore reporter;

    public SensorProcessor(HeartbeatResponse remoteConfig, SensorRegistry registry, SensorSample sample, EventStore cache) {
        this.config = remoteConfig.getBiometricConfig();
        this.registry = registry;
        this.sample = sample;
        this.reporter = cache;
        this.sample.setStartTime(System.currentTimeMillis());
        // Both values are in milliseconds, so count sets the window length. For example, a count
        // of 30000 gives a window of 30 seconds.
        this.deadline = this.sample.getStartTime() + this.config.getCount();
    }

    private boolean isWithinWindow() {
        return new Timestamp(System.currentTimeMillis()).before(new Timestamp(deadline));
    }

    private boolean isExceedingThreshold(float value) {
       // The threshold is compared by magnitude. For example, with 2.0, the values -2.5 and 2.5
       // exceed it but 1.9 does not.
       return (value < -config.getThreshold()) || (value > config.getThreshold());
    }

    public void processEvent(SensorEvent event) {
        // Time window is closed
        if (!this.isWithinWindow()) {
            // After the deadline, every event unregisters the shared "login" listener and nothing
            // more is recorded.
            registry.unregister("login");
            return;
        }

        if (event.sensor.getType() == Sensor.TYPE_LINEAR_ACCELERATION) {
            for (int i = 0; i < event.values.length; i++) {
                if (isExceedingThreshold(event.values[0]) &&
                        isExceedingThreshold(event.values[1]) &&
                        isExceedingThreshold(event.values[2])) {
                    // count as a move
                    sample.countMove();
                    break;
                }
            }
        }
        // Update the sample and store it
        sample.recordEvent(event);
        // Re-stores the same sample object after every event, so the cache always holds its latest
        // state.
        reporter.setPending(this.sample);
    }

}
