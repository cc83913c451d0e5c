/*
 * Reports certificate check results. report installs a callback on the CertificateCheckTask and
 * dispatches it. When the task delivers results, they are serialized into a SessionRecord tagged
 * with the kind key that HeartbeatTask also uses. That record passes through a ReportBuilder whose
 * result returns to onResult and is posted by an HttpTask; success and failure of the post are
 * ignored.
 */
package br.com.calretec.heartbeat.pinning;

import android.content.Context;

import br.com.calretec.heartbeat.storage.SessionRecord;
import br.com.calretec.heartbeat.tasks.HttpTask;
import br.com.calretec.heartbeat.tasks.ReportBuilder;
import br.com.calretec.heartbeat.tasks.ReporterFactory;

import java.util.List;

public class BackgroundReporter implements HttpTask.HttpTaskListener, ReportBuilder.ResultListener {
    private Context context;
    private CertificateCheckTask task;
    private CheckResultSerializer serializer;
    /**
     * The last record built by the callback; it is replaced each time results are delivered.
     */
    private SessionRecord settings;

    public BackgroundReporter(Context context, CertificateCheckTask task, CheckResultSerializer serializer) {
        this.context = context;
        this.task = task;
        this.serializer = serializer;
    }

    @Override
    public void onRequestSuccess() {
    }

    @Override
    public void onResult(SessionRecord settings) {
        HttpTask coreDefaultTask = ReporterFactory.createCoreDefault(context, settings);
        coreDefaultTask.setListener(this);
        coreDefaultTask.dispatch();
    }

    @Override
    public void onRequestFailure() {
    }

    public void report() {
        // The callback has to be installed before dispatch, because the task calls it from run.
        task.setCallback(new CertificateCheckTask.ResultCallback() {
            @Override
            public void onResults(List<CertCheckResult> checksToReport) {
                settings = new SessionRecord();
                settings.putExtra("6", "BGP");
                settings.putExtra("event", serializer.serialize(checksToReport));
                ReportBuilder basicDefaultTask = ReporterFactory.createReporter(context, settings);
                basicDefaultTask.setListener(BackgroundReporter.this);
                basicDefaultTask.dispatch();
            }
        });
        task.dispatch();
    }

}
