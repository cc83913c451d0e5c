package br.com.calretec.heartbeat.sensor;

import java.io.IOException;

import org.json.JSONException;

import br.com.calretec.heartbeat.executor.TaskExecutor;
import br.com.calretec.heartbeat.storage.EncryptedStore;
import br.com.calretec.heartbeat.task.AbstractTask;
import br.com.calretec.heartbeat.utils.OFDException;

/**
 * Task de configuração dos sensores
 */
public class SensorStartTask extends AbstractTask {

    private EncryptedStore logger;
    private OFDException errorHandler;
    private SensorCollector collector;

    public SensorStartTask(TaskExecutor executor, EncryptedStore logger, SensorCollector collector) {
        super(executor);
        this.logger = logger;
        this.collector = collector;
        this.errorHandler = new OFDException(logger);
    }

    private boolean isValidRule(SensorConfig.SensorRule rule) {
        return rule.getType() != 0 && rule.getDelayMs() != 0 && rule.getMaxDelayMs() != 0;
    }

    /**
     * Aplica as configurações dos sensores
     */
    @Override
    public void run() {
        try {
            SensorConfig config = logger.getHeartbeatResponse().getMapConfig();
            if (!config.isActive() || config.getCount() <= 0)
                return;

            collector.start();

            for (SensorConfig.SensorRule rule : config.getRules()) {
                // Rules with a zero type, delay or maximum delay are skipped.
                if (!isValidRule(rule))
                    continue;
                collector.registerSensor(rule.getType(), config.getCount(), rule.getDelayMs(), rule.getMaxDelayMs());
            }
        } catch (IOException | JSONException e) {
            errorHandler.report(e, "030");
        }
    }

}
