package br.com.calretec.heartbeat.tasks;

import android.content.Context;

import br.com.calretec.heartbeat.executor.SharedTaskExecutor;
import br.com.calretec.heartbeat.network.HttpClient;
import br.com.calretec.heartbeat.storage.SessionRecord;

public class ReporterFactory {

    public static ReportBuilder createReporter(Context context, SessionRecord record) {
        return new ReportBuilder(SharedTaskExecutor.getInstance(), context.getApplicationContext(), record);
    }

    public static HttpTask createCoreDefault(Context context, SessionRecord record) {
        return new HttpTask(SharedTaskExecutor.getInstance(), new HttpClient(), record);
    }
}
