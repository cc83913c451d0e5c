/*
 * Wires the heartbeat flow together: start and stop delegate to the wrapped lifecycle, and each
 * ErrorEvent passed to onResult(ErrorEvent) becomes a HeartbeatTask run on the shared executor.
 * When that task reports a SessionRecord through onReport, the record goes to a ReportBuilder. The
 * builder's result, another SessionRecord, returns to onResult(SessionRecord) and is posted with
 * an HttpTask. Each stage registers this controller as its listener before dispatch, so one object
 * receives every callback in the chain.
 */
package br.com.calretec.heartbeat.monitor2;

import android.content.Context;

import br.com.calretec.heartbeat.storage.EncryptedStore;
import br.com.calretec.heartbeat.storage.ErrorEvent;
import br.com.calretec.heartbeat.storage.SessionRecord;
import br.com.calretec.heartbeat.filter.RuleFilterContract;
import br.com.calretec.heartbeat.executor.SharedTaskExecutor;
import br.com.calretec.heartbeat.tasks.HttpTask;
import br.com.calretec.heartbeat.tasks.ReportBuilder;
import br.com.calretec.heartbeat.tasks.ReporterFactory;
import br.com.calretec.heartbeat.utils.OFDException;
import br.com.calretec.heartbeat.utils.IdentifierSource;

public class HeartbeatController implements HeartbeatLifecycle, HeartbeatLifecycle.ResultListener, HttpTask.HttpTaskListener, ReportBuilder.ResultListener, HeartbeatTask.TaskCallback {
    private final Context context;
    private final HeartbeatLifecycle lifecycle;
    private final EncryptedStore config;
    private final RuleFilterContract reporter;
    private final OFDException exceptionHandler;
    private final IdentifierSource identifiers;

    public HeartbeatController(Context appContext, HeartbeatLifecycle behavioralDataCaptureParameters, EncryptedStore behavioralDataAPI, RuleFilterContract IMD, OFDException exceptionHandler,IdentifierSource identifiers) {
        this.context = appContext;
        this.lifecycle = behavioralDataCaptureParameters;
        this.config = behavioralDataAPI;
        this.reporter = IMD;
        this.exceptionHandler= exceptionHandler;
        this.identifiers = identifiers;
    }

    @Override
    public void start() {
        lifecycle.start();
    }

    @Override
    public void onResult(SessionRecord behavioralDataResponse) {
        // Second stage of posting: the record produced by the ReportBuilder goes to an HttpTask,
        // whose outcome comes back to onRequestSuccess or onRequestFailure.
        HttpTask coreDefaultTask = ReporterFactory.createCoreDefault(context, behavioralDataResponse);
        coreDefaultTask.setListener(this);
        coreDefaultTask.dispatch();
    }

    @Override
    public synchronized void onResult(ErrorEvent rules) {
        HeartbeatTask heartbeatTask = new HeartbeatTask(SharedTaskExecutor.getInstance(), config, rules, reporter, exceptionHandler,identifiers);
        heartbeatTask.setCallback(this);
        heartbeatTask.dispatch();
    }

    @Override
    public void stop() {
        lifecycle.stop();
    }

    /**
     * The outcome of a post is not acted on.
     */
    @Override
    public void onRequestSuccess() {
    }

    @Override
    public void onRequestFailure() {
    }

    @Override
    public void onReport(SessionRecord response) {
        // First stage of posting: the task's record becomes a ReportBuilder whose result re-enters
        // this controller through onResult(SessionRecord).
        ReportBuilder basicDefaultTask = ReporterFactory.createReporter(context, response);
        basicDefaultTask.setListener(this);
        basicDefaultTask.dispatch();
    }

}
