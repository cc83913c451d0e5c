package br.com.calretec.heartbeat.sensor;

import android.content.Context;

import br.com.calretec.heartbeat.storage.SessionRecord;
import br.com.calretec.heartbeat.tasks.HttpTask;
import br.com.calretec.heartbeat.tasks.ReportBuilder;
import br.com.calretec.heartbeat.tasks.ReporterFactory;

/**
 * Controla a aplicação de coleta de dados dos sensores
 */
public class SyncCallback
        implements ReportBuilder.ResultListener, HttpTask.HttpTaskListener, SensorUploadTask.UploadCallback {

    private Context appContext;

    public SyncCallback(Context appContext) {
        this.appContext = appContext;
    }

    /**
     * Second step: the built report goes to the HTTP task. Success and failure are both ignored,
     * so nothing retries here.
     */
    @Override
    public void onResult(SessionRecord data) {
        HttpTask task = ReporterFactory.createCoreDefault(appContext, data);
        task.setListener(this);
        task.dispatch();
    }

    @Override
    public void onRequestFailure() {

    }

    @Override
    public void onRequestSuccess() {

    }

    /**
     * Prepara o upload
     */
    @Override
    public void deliver(SessionRecord data) {
        ReportBuilder task = ReporterFactory.createReporter(appContext, data);
        task.setListener(this);
        task.dispatch();
    }

    /**
     * Inicia a task de upload
     */
    public void startUpload() {
        SensorUploadTask task = TaskFactory.createUploadTask(appContext, SensorCollector.getInstance(appContext));
        task.setCallback(this);
        task.dispatch();
    }

}
