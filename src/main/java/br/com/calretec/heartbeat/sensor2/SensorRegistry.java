package br.com.calretec.heartbeat.sensor2;

import android.content.Context;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Handler;
import android.os.HandlerThread;

import br.com.calretec.heartbeat.storage.EncryptedStore;
import br.com.calretec.heartbeat.utils.OFDException;

import java.util.HashMap;

// Registers and unregisters Sensor Listeners on a Background Thread
public class SensorRegistry {
    /**
     * One registry per process. Arguments passed to later getInstance calls are ignored.
     */
    private static SensorRegistry instance;
    private SensorManager sensorManager;
    private HashMap<String, SensorEventListener> listeners;
    private HandlerThread thread;
    private Handler handler;
    private EncryptedStore logger;

    private SensorRegistry(Context context, EncryptedStore logger) {
        this.sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        this.logger = logger;
        this.listeners = new HashMap<>();
        this.startThread();
    }

    /**
     * Synchronized so that concurrent first calls create only one instance.
     */
    public synchronized static SensorRegistry getInstance(Context context, EncryptedStore logger) {
        if (instance == null) {
            instance = new SensorRegistry(context, logger);
        }
        return instance;
    }

    private void startThread() {
        this.thread = new HandlerThread("sensorThread");
        this.thread.start();
        // Sensor callbacks are delivered on this thread's looper, not on the caller's thread.
        this.handler = new Handler(thread.getLooper());
    }

    private boolean registerListener(SensorEventListener listener, int type, int interval, int timeOut) {
        // interval and timeOut are in milliseconds; the sampling period and the maximum report
        // latency are given in microseconds.
        return this.sensorManager.registerListener(listener, this.sensorManager.getDefaultSensor(type), interval * 1000, timeOut * 1000, this.handler);
    }

    public synchronized void unregister(String key) {
        if (!this.listeners.containsKey(key) || this.listeners.get(key) == null) {
            return;
        }

        try {
            this.sensorManager.unregisterListener(this.listeners.get(key));
            // Quitting stops delivery for every listener on the handler. register starts a new
            // thread when the old one is no longer alive.
            if (this.thread.isAlive()) {
                this.thread.quitSafely();
            }
            this.listeners.remove(key);

        } catch (Exception e) {
            new OFDException(this.logger).report(e, "099");
        }
    }

    public synchronized boolean register(String key, SensorEventListener listener, int type, int interval, int timeout) {
        // Restarts the handler thread that unregister may have quit.
        if (!this.thread.isAlive()) {
            this.startThread();
        }
        // An existing key keeps its first listener, and the listener passed in is dropped. This is
        // how one listener serves several sensor types.
        if (this.listeners.containsKey(key)) {
            return this.registerListener(this.listeners.get(key), type, interval, timeout);
        }

        this.listeners.put(key, listener);
        return this.registerListener(listener, type, interval, timeout);
    }
}
