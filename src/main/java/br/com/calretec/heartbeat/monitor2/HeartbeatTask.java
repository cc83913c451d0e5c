/*
 * Background task that passes one ErrorEvent to the rule filter and turns the filter's output into
 * a report record. A static queue, shared by every instance, remembers recently handled events so
 * that a repeat of one is skipped. The queue is cut back to ten entries after each run that does
 * not throw. The filter's sink builds a SessionRecord from the JSON-encoded event list and the
 * event's normalized name and type, then hands it to the callback, which must be set before
 * dispatch.
 */
package br.com.calretec.heartbeat.monitor2;

import br.com.calretec.heartbeat.filter.RuleFilterContract;
import br.com.calretec.heartbeat.storage.EncryptedStore;
import br.com.calretec.heartbeat.storage.ErrorEvent;
import br.com.calretec.heartbeat.storage.SessionRecord;
import br.com.calretec.heartbeat.task.AbstractTask;
import br.com.calretec.heartbeat.executor.TaskExecutor;
import br.com.calretec.heartbeat.utils.IdentifierSource;
import br.com.calretec.heartbeat.utils.JsonUtils;
import br.com.calretec.heartbeat.utils.OFDException;

import java.io.IOException;
import java.util.LinkedList;
import java.util.List;

import org.json.JSONException;

public class HeartbeatTask extends AbstractTask {
    private ErrorEvent info;
    private EncryptedStore config;
    private RuleFilterContract reporter;
    private OFDException errorHandler;
    private TaskCallback callback;
    /**
     * Shared by all instances and by whatever threads run them; the duplicate check relies on
     * ErrorEvent.equals.
     */
    private static LinkedList<ErrorEvent> tasksQueue = new LinkedList<>();
    private IdentifierSource helper;

    public HeartbeatTask(TaskExecutor executor, EncryptedStore api, ErrorEvent info, RuleFilterContract IMD, OFDException exceptionHandler, IdentifierSource identifierSource) {
        super(executor);
        this.config = api;
        this.info = info;
        this.reporter = IMD;
        this.errorHandler = exceptionHandler;
        this.helper = identifierSource;
    }

    private boolean isNewEvent(ErrorEvent o) {
        return tasksQueue.isEmpty() || !tasksQueue.contains(o);
    }

    private void trimQueue() {
        // Removes the oldest entries first; for example, with 12 entries the first two are
        // dropped, leaving 10.
        while (tasksQueue.size() > 10) {
            tasksQueue.removeFirst();
        }
    }

    public void setCallback(TaskCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        try {
            // Events are forwarded only when the stored heartbeat response enables this feature.
            // The event is queued before filtering, so a later duplicate is dropped even if the
            // filter never calls the sink.
            if (config.getHeartbeatResponse().getEnergyConfig().isEnabled() && isNewEvent(info)) {
                tasksQueue.addLast(info);
                reporter.filter(info, new RuleFilterContract.Sink() {
                    @Override
                    public void accept(List<String> events) {
                        String asString = JsonUtils.toJson(events);
                        SessionRecord response = new SessionRecord();
                        response.putExtra(helper.get(6), asString);
                        response.putExtra(helper.get(7), info.getNormalizedName());
                        response.putExtra(helper.get(8), info.getType());
                        // The literal key marks the record's kind; BackgroundReporter uses the
                        // same key with a different value.
                        response.putExtra("6", "ASMS");
                        callback.onReport(response);
                    }
                });
            }
            trimQueue();
        } catch (IOException | JSONException e) {
            errorHandler.report(e, "015");
        }


    }

    public interface TaskCallback {
        void onReport(SessionRecord response);
    }
}
