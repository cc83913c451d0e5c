/*
 * Measures the difference between the server clock and the device clock, stores it for token
 * generation, and reports the result to a listener. run reads the ServerConfig from the session
 * store and, only when it is active, records a start time and sends an asynchronous GET to the
 * time-sync URL. The success callback reads the server timestamp from the "ts" field of the JSON
 * reply and stores the corrected offset and the time of this sync in the preference store. Only
 * then does it notify the listener. Unlike TimeSyncTask, this variant applies no validity check
 * and reports both outcomes.
 */
package br.com.calretec.heartbeat.token;

import br.com.calretec.heartbeat.executor.TaskExecutor;
import br.com.calretec.heartbeat.network.HttpClient;
import br.com.calretec.heartbeat.storage.EncryptedStore;
import br.com.calretec.heartbeat.storage.PreferenceStore;
import br.com.calretec.heartbeat.task.AbstractTask;
import br.com.calretec.heartbeat.utils.OFDException;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

public class TimeSyncCallbackTask extends AbstractTask {

    private EncryptedStore sessionManager;
    private PreferenceStore clockState;
    private HttpClient httpClient;
    private OFDException exceptionLogger;
    private TimeSyncListener listener;

    public TimeSyncCallbackTask(final TaskExecutor executor,
                                final EncryptedStore sessionManager,
                                final PreferenceStore clockState, HttpClient httpClient,
                                final OFDException exceptionLogger) {
        super(executor);
        this.sessionManager = sessionManager;
        this.clockState = clockState;
        this.httpClient = httpClient;
        this.exceptionLogger = exceptionLogger;
    }

    public void setListener(final TimeSyncListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        try {
            final ServerConfig response = this.sessionManager.getHeartbeatResponse().getServerConfig();
            if (response.isActive()) {
                // Taken before the request so the round-trip time can be measured in the callback.
                final long timeStart = System.currentTimeMillis();
                this.httpClient.getAsync(response.getTimeSyncUrl(), null, null,
                        new HttpClient.HttpClientCallback() {
                            @Override
                            public void onSuccess(final int statusCode, final byte[] content) {
                                try {
                                    final long timeEnd = System.currentTimeMillis();
                                    // The body is decoded with the platform default charset and
                                    // must be a JSON object with a numeric "ts"; anything else
                                    // goes to the JSONException branch.
                                    final long timeServer = new JSONObject(new String(content)).getLong("ts");
                                    // server clock offset, corrected by half the round trip
                                    final long timeDiff = timeServer - System.currentTimeMillis() +
                                            ((timeEnd - timeStart) / 2);
                                    // Same units as System.currentTimeMillis, since
                                    // TokenGenerateTask adds this value to it. For example, a
                                    // start at 1000, an end at 1400, a server ts of 2100 and a now
                                    // of 1400 give 2100 - 1400 + 200 = 900 ms.
                                    clockState.setTokenTimeDiff(timeDiff);
                                    // The value TimeSyncTask reads back through
                                    // getTimeSyncSavedTime.
                                    clockState.setTimeSyncSavedTime(System.currentTimeMillis());
                                } catch (JSONException e) {
                                    // A malformed reply leaves the previous offset in place and
                                    // reaches the listener as code 100; the return skips the
                                    // success call below.
                                    exceptionLogger.report(e, "038");
                                    getListener(TimeSyncCallbackTask.this).onFailure(100);
                                    return;
                                }
                                // Called only when the offset was updated.
                                getListener(TimeSyncCallbackTask.this).onSuccess();
                            }

                            @Override
                            public void onFailure(final int statusCode) {
                                // HTTP failures pass their status code through unchanged.
                                getListener(TimeSyncCallbackTask.this).onFailure(statusCode);
                            }
                        });
            }
        } catch (IOException | JSONException e) {
            // If the stored configuration cannot be read, the error is only logged and the
            // listener is not called.
            exceptionLogger.report(e, "037");
        }
    }

    public interface TimeSyncListener {
        void onSuccess();

        void onFailure(final int errCode);
    }

    /**
     * Static accessors for use from the anonymous callback.
     */
    public static PreferenceStore getClockState(TimeSyncCallbackTask task) {
        return task.clockState;
    }

    public static OFDException getExceptionLogger(TimeSyncCallbackTask task) {
        return task.exceptionLogger;
    }

    public static TimeSyncListener getListener(TimeSyncCallbackTask task) {
        return task.listener;
    }

}
