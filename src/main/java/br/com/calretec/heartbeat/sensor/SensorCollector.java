package br.com.calretec.heartbeat.sensor;

import android.content.Context;
import android.hardware.SensorManager;

import br.com.calretec.heartbeat.storage.CacheFactory;
import br.com.calretec.heartbeat.storage.EncryptedStore;
import br.com.calretec.heartbeat.utils.OFDException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Módulo responsável por capturar os dados dos sensores
 */
public class SensorCollector {

    private HashMap<Integer, Boolean> registered = new HashMap<>();

    private EncryptedStore reporter;

    private static SensorCollector instance;
    private static SensorListener listener;
    private static boolean recording;
    private static HashMap<Integer, List<SensorReading>> readings;
    private static SensorManager sensorManager;

    /**
     * Runs only once, from getInstance. The readings map and sensor manager are static, so they
     * belong to the first context passed in.
     */
    private SensorCollector(Context context) {
        readings = new HashMap<>();
        sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        reporter = CacheFactory.create(context);
    }

    /**
     * Singleton, retorna sempre a mesma instância
     * @param context para acesso ao serviço de sensores
     * @return instância de SensorCollector
     */
    public static synchronized SensorCollector getInstance(Context context) {
        if (instance == null) {
            instance = new SensorCollector(context);
        }
        return instance;
    }

    /**
     * Captura os dados já gravados de todos os sensores
     * @return Mapa contendo todos os dados de todos os sensores
     */
    public synchronized HashMap<Integer, List<SensorReading>> getReadings() {
        return readings;
    }

    /**
     * Captura as informações dos sensores registrados
     * @return Mapa contendo os tipos de sensores e seus status
     */
    public synchronized HashMap<Integer, Boolean> getRegistered() {
        return registered;
    }

    /**
     * Adiciona um sensor para a monitoração
     * @param sensor código do sensor
     * @param count tempo de gravação
     * @param delay tempo de atraso
     * @param max tempo máximo de atraso
     */
    public synchronized void registerSensor(int sensor, int count, int delay, int max) {
        try {
            if (listener == null)
                listener = new SensorListener(SensorEventHandler.create(reporter.getHeartbeatResponse(), this, count));
            else
                listener.suspend(count);
            // Android returns false when the sensor is missing, including when getDefaultSensor
            // gives null. That result is kept in registered.
            // delay and max are in milliseconds, the sampling period and report latency in
            // microseconds.
            boolean isRegistered = sensorManager.registerListener(listener, sensorManager.getDefaultSensor(sensor), delay * 1000, max * 1000);
            registered.put(sensor, isRegistered);
        } catch (Exception e) {
            new OFDException(reporter).report(e, "034");
        }
    }

    /**
     * Adiciona um registro de um sensor
     * @param reading dados do sensor
     * @param type tipo do sensor
     */
    public synchronized void addReading(SensorReading reading, int type) {
        if (!recording)
            return;
        if (!readings.containsKey(type))
            readings.put(type, new ArrayList<>());
        readings.get(type).add(reading);
    }

    /**
     * Inicializa o módulo de captura de dados
     */
    public synchronized void start() {
        if (recording)
            stop();
        recording = true;
    }

    /**
     * Libera os recursos do módulo de captura de dados
     */
    public synchronized void stop() {
        recording = false;
        unregister();
        readings.clear();
        registered.clear();
    }

    /**
     * Remove o registro de todos os sensores, liberando recursos
     */
    public synchronized void unregister() {
        if (listener != null) {
            try {
                sensorManager.unregisterListener(listener);
            } catch (Exception e) {
                new OFDException(reporter).report(e, "035");
            }
        }
    }

}
