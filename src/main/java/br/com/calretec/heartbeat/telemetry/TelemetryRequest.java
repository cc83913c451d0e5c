/*
 * Sends a metrics payload in two asynchronous steps. sendMetrics wraps the payload in a
 * SessionRecord and hands it to a ReportBuilder. onResult then takes the record the builder
 * returns and posts it through an HttpTask to the URL list given at construction. Both request
 * outcomes only write a verbose log line tagged "EventLib".
 */
package br.com.calretec.heartbeat.telemetry;

import android.content.Context;
import android.util.Log;

import br.com.calretec.heartbeat.storage.SessionRecord;
import br.com.calretec.heartbeat.tasks.HttpTask;
import br.com.calretec.heartbeat.tasks.ReportBuilder;
import br.com.calretec.heartbeat.tasks.ReporterFactory;
import br.com.calretec.heartbeat.tasks.UrlList;

public class TelemetryRequest implements HttpTask.HttpTaskListener, ReportBuilder.ResultListener {

    private Context context;
    private UrlList sessionInfo;

    public TelemetryRequest(Context context, UrlList sessionInfo) {
        this.context = context;
        this.sessionInfo = sessionInfo;
    }

    @Override
    public void onRequestSuccess() {
        Log.v("EventLib", "Success request");
    }

    @Override
    public void onRequestFailure() {
        Log.v("EventLib", "Failure request");
    }

    @Override
    public void onResult(SessionRecord sessionRecord) {
        HttpTask httpTask = ReporterFactory.createCoreDefault(context, sessionRecord);
        // Registers this object so the request outcome reaches onRequestSuccess or
        // onRequestFailure.
        httpTask.setListener(this);
        httpTask.setUrls(sessionInfo);
        httpTask.dispatch();
    }

    public void sendMetrics(Object payload) {
        SessionRecord sessionRecord = new SessionRecord();
        // Tags the record with "METRICS" under key "6" and stores the payload under key "7" before
        // the report is built.
        sessionRecord.putExtra("6", "METRICS");
        sessionRecord.putExtra("7", payload);
        ReportBuilder reportBuilder = ReporterFactory.createReporter(context, sessionRecord);
        reportBuilder.setListener(this);
        reportBuilder.dispatch();
    }
}
