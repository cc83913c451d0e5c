package br.com.calretec.heartbeat.sensor;

import android.content.Context;

import br.com.calretec.heartbeat.executor.SharedTaskExecutor;
import br.com.calretec.heartbeat.executor.TaskExecutor;
import br.com.calretec.heartbeat.storage.CacheFactory;
import br.com.calretec.heartbeat.storage.FileCache;
import br.com.calretec.heartbeat.telephony.CellDataCollector;

/**
 * Constrói instâncias das aplicações de sensores
 */

public class TaskFactory {

    /**
     * Constrói uma instância de SensorUploadTask
     * @return instância de SensorUploadTask
     */
    public static SensorUploadTask createUploadTask(Context context, SensorCollector collector) {
        TaskExecutor executor = SharedTaskExecutor.getInstance();
        FileCache store = CacheFactory.create(context);
        CellDataCollector telephonyCollector = new CellDataCollector(context);
        return new SensorUploadTask(executor, store, telephonyCollector, collector);
    }

    /**
     * Constrói uma instância de SensorStartTask
     * @return instância de SensorStartTask
     */
    public static SensorStartTask createStartTask(Context context, SensorCollector collector) {
        TaskExecutor executor = SharedTaskExecutor.getInstance();
        FileCache reporter = CacheFactory.create(context);
        return new SensorStartTask(executor, reporter, collector);
    }

}
