package br.com.calretec.heartbeat.sensor;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import br.com.calretec.heartbeat.storage.CacheFactory;
import br.com.calretec.heartbeat.storage.SessionRecord;
import br.com.calretec.heartbeat.utils.DefaultIdentifierSource;
import br.com.calretec.heartbeat.utils.IdentifierSource;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowSensor;

@RunWith(RobolectricTestRunner.class)
public class SensorCollectorTest {

    private final Context context = RuntimeEnvironment.getApplication();
    private final SensorManager sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
    private final Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
    private final List<SessionRecord> delivered = new ArrayList<>();

    /**
     * The cached map config under the keys the SDK's own IdentifierSource gives: active, a 30 s
     * window, an accelerometer rule and a gyroscope rule without a delay (skipped).
     */
    @Before
    public void cacheMapConfig() throws Exception {
        IdentifierSource ids = new DefaultIdentifierSource();
        JSONObject response = new JSONObject()
                .put(ids.getIdentifier(53), true)
                .put(ids.getIdentifier(55), 30)
                .put(ids.getIdentifier(56), new JSONArray()
                        .put(new JSONObject().put("c", Sensor.TYPE_ACCELEROMETER).put("d", 1).put("m", 1))
                        .put(new JSONObject().put("c", Sensor.TYPE_GYROSCOPE).put("d", 0).put("m", 1)));
        CacheFactory.create(context).setEncryptedBlob(response.toString().getBytes(UTF_8));
        shadowOf(sensorManager).addSensor(accelerometer);
        shadowOf(sensorManager).addSensor(ShadowSensor.newInstance(Sensor.TYPE_GYROSCOPE));
    }

    private void runUpload(int networkType) {
        ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, networkType, 0, true, NetworkInfo.State.CONNECTED));
        SensorUploadTask upload = TaskFactory.createUploadTask(context, SensorCollector.getInstance(context));
        upload.setCallback(delivered::add);
        upload.run();
    }

    @Test
    public void configuredSensorsAreRecordedAndTheirReadingsUploadedOverWifi() throws Exception {
        SensorCollector collector = SensorCollector.getInstance(context);
        TaskFactory.createStartTask(context, collector).run();
        assertEquals(Map.of(Sensor.TYPE_ACCELEROMETER, true), collector.getRegistered());

        // The event handler is one per process and keeps its last event times: a second passes, so
        // a reading of an earlier test does not hold this one back.
        Thread.sleep(1000);
        shadowOf(sensorManager).sendSensorEventToListeners(
                SensorEventBuilder.newBuilder(accelerometer, new float[]{0.5f, 2f, 9.75f}).setTimestamp(42).build());
        // Within the rule's 1 s delay: not recorded.
        Thread.sleep(50);
        shadowOf(sensorManager).sendSensorEventToListeners(
                SensorEventBuilder.newBuilder(accelerometer, new float[]{1f, 1f, 1f}).setTimestamp(43).build());
        runUpload(ConnectivityManager.TYPE_WIFI);

        assertEquals(1, delivered.size());
        JSONObject extras = new JSONObject(new Gson().toJson(delivered.get(0))).getJSONObject("extras");
        assertEquals("SN", extras.getString("6"));
        JSONArray readings = extras.getJSONObject("7").getJSONArray(String.valueOf(Sensor.TYPE_ACCELEROMETER));
        assertEquals(1, readings.length());
        JSONObject reading = readings.getJSONObject(0);
        assertEquals(42, reading.getLong("t"));
        assertEquals(9.75, reading.getJSONObject("data").getDouble("2"), 0);
        assertTrue(extras.getJSONObject("8").getBoolean(String.valueOf(Sensor.TYPE_ACCELEROMETER)));
        assertTrue(shadowOf(sensorManager).getListeners().isEmpty());
    }

    @Test
    public void readingsAreDroppedNotUploadedOffWifi() {
        SensorCollector collector = SensorCollector.getInstance(context);
        TaskFactory.createStartTask(context, collector).run();
        shadowOf(sensorManager).sendSensorEventToListeners(
                SensorEventBuilder.newBuilder(accelerometer, new float[]{1f, 1f, 1f}).build());

        runUpload(ConnectivityManager.TYPE_MOBILE);

        assertTrue(delivered.isEmpty());
        assertTrue(collector.getReadings().isEmpty());
    }
}
