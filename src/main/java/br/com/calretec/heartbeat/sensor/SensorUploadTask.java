package br.com.calretec.heartbeat.sensor;

import java.util.HashMap;
import java.util.List;

import br.com.calretec.heartbeat.executor.TaskExecutor;
import br.com.calretec.heartbeat.storage.EncryptedStore;
import br.com.calretec.heartbeat.storage.SessionRecord;
import br.com.calretec.heartbeat.task.AbstractTask;
import br.com.calretec.heartbeat.telephony.CellDataSource;
import br.com.calretec.heartbeat.utils.OFDException;

/**
 * Task de upload dos sensores
 */
public class SensorUploadTask extends AbstractTask {

    private EncryptedStore logger;
    private CellDataSource store;
    private OFDException errorHandler;
    private UploadCallback callback;
    private SensorCollector collector;
    private SensorConfig config;

    public SensorUploadTask(TaskExecutor executor, EncryptedStore logger, CellDataSource store, SensorCollector collector) {
        super(executor);
        this.logger = logger;
        this.store = store;
        this.errorHandler = new OFDException(logger);
        this.collector = collector;
    }

    public void setCallback(UploadCallback callback) {
        this.callback = callback;
    }

    /**
     * Callback chamado com os dados dos sensores a serem enviados
     */
    public interface UploadCallback {
        void deliver(SessionRecord record);
    }

    /**
     * Copies the maps before stop() clears them. The copy shares the same reading lists, and
     * clear() does not empty those lists.
     */
    @Override
    public synchronized void run() {
        try {
            HashMap<Integer, List<SensorReading>> readings = new HashMap<>(collector.getReadings());
            HashMap<Integer, Boolean> registered = new HashMap<>(collector.getRegistered());
            collector.stop();

            // Must be set before shouldUpload, which reads it.
            config = logger.getHeartbeatResponse().getMapConfig();

            if (!readings.isEmpty() && shouldUpload()) {
                SessionRecord record = new SessionRecord();
                record.putExtra("6", "SN");
                record.putExtra("7", readings);
                record.putExtra("8", registered);
                // If no callback was set, this throws. The error is reported as "030" and the
                // readings are already gone.
                callback.deliver(record);
            }
        } catch (Exception e) {
            errorHandler.report(e, "030");
        }
    }

    /**
     * Verifica se o upload deve ser executado
     * @return boolean
     */
    private boolean shouldUpload() {
        // When enabled is true, upload happens only on Wi-Fi. When it is false, upload happens on
        // any network. A missing key in the config defaults to true.
        return !config.isEnabled() || store.isWifiConnected();
    }

}
