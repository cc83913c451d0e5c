package br.com.calretec.heartbeat.sensor2;

import android.hardware.Sensor;

import br.com.calretec.heartbeat.executor.TaskExecutor;
import br.com.calretec.heartbeat.cache.EventStore;
import br.com.calretec.heartbeat.storage.EncryptedStore;
import br.com.calretec.heartbeat.task.AbstractTask;
import br.com.calretec.heartbeat.utils.OFDException;

// Registers Sensor Listeners (Accelerometer / Magnetic Field / Linear Acceleration)
public class SensorRegistrationTask extends AbstractTask {

    private EncryptedStore provider;
    private SensorRegistry registry;
    private EventStore reporter;
    private int[] sensorTypes = new int[]{Sensor.TYPE_ACCELEROMETER, Sensor.TYPE_MAGNETIC_FIELD, Sensor.TYPE_LINEAR_ACCELERATION};

    public SensorRegistrationTask(TaskExecutor executor, EncryptedStore provider, SensorRegistry registry, EventStore reporter) {
        super(executor);
        this.provider = provider;
        this.registry = registry;
        this.reporter = reporter;
    }

    @Override
    public void run() {
        try {
            SensorConfig config = this.provider.getHeartbeatResponse().getBiometricConfig();

            if (config.isEnabled()) {
                // All three types use the key "login". The first listener is stored, and the later
                // ones are only used to build processors.
                for (int type : this.sensorTypes) {
                    this.registry.register(
                            "login",
                            new SensorListener(this.provider.getHeartbeatResponse(), this.registry, this.reporter),
                            type,
                            config.getIntervalMs(),
                            config.getTimeoutMs()
                    );
                }
            }
        } catch (Exception e) {
            // A failure in reading the config or registering is reported and the task ends without
            // retrying.
            new OFDException(this.provider).report(e, "100");
        }
    }
}
