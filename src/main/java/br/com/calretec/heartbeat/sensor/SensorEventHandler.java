package br.com.calretec.heartbeat.sensor;

import android.hardware.SensorEvent;

import br.com.calretec.heartbeat.storage.HeartbeatResponse;

import java.sql.Timestamp;
import java.util.HashMap;
import java.util.List;

/**
 * Controla os eventos de sensores, encerrando e filtrando de acordo com as configurações remotas
 */
public class SensorEventHandler {

    private static SensorEventHandler instance;
    private Timestamp expiry;
    private SensorCollector collector;
    private HashMap<Integer, Long> lastEventTimes = new HashMap<>();
    private List<SensorConfig.SensorRule> rules;


    /**
     * count is in seconds. For example, 30 puts the expiry 30000 ms from now.
     */
    public SensorEventHandler(HeartbeatResponse cache, SensorCollector collector, int count) {
        this.collector = collector;
        expiry = new Timestamp(System.currentTimeMillis() + count * 1000);
        rules = cache.getMapConfig().getRules();
    }

    /**
     * Keeps the first instance. Later calls ignore their arguments, so only suspend() can change
     * the window.
     */
    public static SensorEventHandler create(HeartbeatResponse cache, SensorCollector collector, int count) {
        if (instance == null)
            instance = new SensorEventHandler(cache, collector, count);
        return instance;
    }

    private boolean isSuspended() {
        return new Timestamp(System.currentTimeMillis()).before(expiry);
    }

    /**
     * With no rules, nothing is recorded. The last rule matching the type gives the delay, and a
     * type with no rule gets 0. A type never seen before uses 0 as its last time, so its first
     * event passes.
     */
    private boolean shouldRecord(SensorEvent event) {
        if (rules == null)
            return false;
        Timestamp now = new Timestamp(System.currentTimeMillis());
        int delay = 0;
        for (SensorConfig.SensorRule rule : rules) {
            if (rule.getType() == event.sensor.getType())
                delay = rule.getDelayMs();
        }
        long lastRecord = lastEventTimes.get(event.sensor.getType()) == null ? 0 : lastEventTimes.get(event.sensor.getType()); // nunca gravados
        Timestamp last = new Timestamp(lastRecord + delay);
        return now.after(last);
    }

    /**
     * Redefine o prazo de gravação dos sensores
     * @param count tempo de gravação em segundos
     */
    public synchronized void suspend(int count) {
        expiry = new Timestamp(System.currentTimeMillis() + count * 1000);
    }

    /**
     * Recebe as interrupções dos sensores
     * Verifica a necessidade de pausar ou bloquear a interrupção
     * @param event evento do sensor
     */
    public void onSensorEvent(SensorEvent event) {
        // isSuspended is true while the window is open. After it closes, each event unregisters
        // the listener again, and the readings are kept.
        if (isSuspended()) {
            if (!shouldRecord(event))
                return;
            lastEventTimes.put(event.sensor.getType(), System.currentTimeMillis());
            SensorReading reading = new SensorReading();
            reading.timestamp = event.timestamp;
            if (event.values != null) {
                for (int i = 0; i < event.values.length; i++) {
                    // Values are keyed by their index. A three-axis sensor gives "0", "1" and "2".
                    reading.values.put(String.valueOf(i), event.values[i]);
                }
            }
            collector.addReading(reading, event.sensor.getType());
        } else {
            collector.unregister();
        }
    }

}
