package br.com.calretec.heartbeat.sensor2;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;

import br.com.calretec.heartbeat.cache.EventStore;
import br.com.calretec.heartbeat.executor.SharedTaskExecutor;
import br.com.calretec.heartbeat.storage.CacheFactory;
import br.com.calretec.heartbeat.storage.FileCache;
import br.com.calretec.heartbeat.storage.FileStore;
import br.com.calretec.heartbeat.utils.DefaultIdentifierSource;
import br.com.calretec.heartbeat.utils.IdentifierSource;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;

@RunWith(RobolectricTestRunner.class)
public class SensorRegistrationTaskTest {

    private final Context context = RuntimeEnvironment.getApplication();
    private final SensorManager sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);

    private void send(int type, float... values) {
        Sensor sensor = sensorManager.getDefaultSensor(type);
        shadowOf(sensorManager).sendSensorEventToListeners(SensorEventBuilder.newBuilder(sensor, values).build(), sensor);
    }

    @Test
    public void loginSampleKeepsTheMovesAndInitialAngleOfTheEventsInItsWindow() throws Exception {
        // The biometric config under the keys the SDK's own IdentifierSource gives: enabled, a
        // 30000 ms window, threshold 2.0, interval and timeout 1 s.
        IdentifierSource ids = new DefaultIdentifierSource();
        JSONObject response = new JSONObject().put(ids.getIdentifier(180), true).put(ids.getIdentifier(181), 30000)
                .put(ids.getIdentifier(182), 2.0).put(ids.getIdentifier(183), 1).put(ids.getIdentifier(184), 1);
        FileCache store = CacheFactory.create(context);
        store.setEncryptedBlob(response.toString().getBytes(UTF_8));
        for (int type : new int[]{Sensor.TYPE_ACCELEROMETER, Sensor.TYPE_MAGNETIC_FIELD, Sensor.TYPE_LINEAR_ACCELERATION}) {
            shadowOf(sensorManager).addSensor(ShadowSensor.newInstance(type));
        }

        new SensorRegistrationTask(SharedTaskExecutor.getInstance(), store,
                SensorRegistry.getInstance(context, store), new EventStore(new FileStore(context))).run();
        send(Sensor.TYPE_LINEAR_ACCELERATION, 3f, -2.5f, 2.1f);
        send(Sensor.TYPE_LINEAR_ACCELERATION, 3f, 1.9f, 3f);
        send(Sensor.TYPE_ACCELEROMETER, 0f, 9.81f, 9.81f);
        send(Sensor.TYPE_MAGNETIC_FIELD, 0f, 22f, -40f);

        String[] kept = new String(new FileStore(context).read(new SensorSample().getFileName()), UTF_8).split("\n");
        assertEquals("bse", kept[0]);
        JSONObject sample = new JSONObject(kept[1]);
        // One event beyond the threshold on all three axes: one move.
        assertEquals(1, sample.getInt("mc"));
        assertEquals(45, sample.getInt("ic"));
    }
}
