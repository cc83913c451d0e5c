package br.com.calretec.heartbeat.tasks;

import android.content.Context;

import br.com.calretec.heartbeat.executor.TaskExecutor;
import br.com.calretec.heartbeat.storage.SessionRecord;
import br.com.calretec.heartbeat.task.AbstractTask;
import br.com.calretec.heartbeat.wrapper.IdentificatorFactory;

/**
 * Completes a request record with the basic device data (the device digest and the time) on the
 * executor and hands it to the listener.
 */
public class ReportBuilder extends AbstractTask {

    private final Context context;
    private final SessionRecord record;
    private ResultListener listener;

    public ReportBuilder(TaskExecutor executor, Context context, SessionRecord record) {
        super(executor);
        this.context = context;
        this.record = record;
    }

    public void setListener(ResultListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        record.setDeviceDigest(IdentificatorFactory.computeDeviceDigest(context));
        record.setTimestamp(System.currentTimeMillis());
        listener.onResult(record);
    }

    public interface ResultListener {
        void onResult(SessionRecord record);
    }
}
