/*
 * Refreshes the stored server-clock offset in the background without notifying anyone. run reads
 * the ServerConfig and sends an asynchronous GET to the time-sync URL only when the config is
 * active and the validity check on the last sync passes. The success callback computes the same
 * round-trip-corrected offset as TimeSyncCallbackTask and stores it together with the sync time.
 * Parse errors go to the exception logger, and HTTP failures are ignored.
 */
package br.com.calretec.heartbeat.token;

import br.com.calretec.heartbeat.executor.TaskExecutor;
import br.com.calretec.heartbeat.network.HttpClient;
import br.com.calretec.heartbeat.storage.EncryptedStore;
import br.com.calretec.heartbeat.storage.PreferenceStore;
import br.com.calretec.heartbeat.task.AbstractTask;
import br.com.calretec.heartbeat.utils.DateHelper;
import br.com.calretec.heartbeat.utils.OFDException;

import java.io.IOException;
import java.util.Calendar;

import org.json.JSONException;
import org.json.JSONObject;

public class TimeSyncTask extends AbstractTask {

    private EncryptedStore sessionManager;
    private PreferenceStore clockState;
    private HttpClient httpClient;
    private DateHelper timeWindowChecker;
    private OFDException exceptionLogger;

    public TimeSyncTask(final TaskExecutor executor,
                        final EncryptedStore sessionManager,
                        final PreferenceStore clockState, HttpClient httpClient,
                        DateHelper timeWindowChecker, final OFDException exceptionLogger) {
        super(executor);
        this.sessionManager = sessionManager;
        this.clockState = clockState;
        this.httpClient = httpClient;
        this.timeWindowChecker = timeWindowChecker;
        this.exceptionLogger = exceptionLogger;
    }

    /**
     * Adds the server-supplied lifetime, in seconds, to the saved sync time in milliseconds and
     * hands that moment to the date helper's isBeforeNow.
     */
    private boolean isWithinValidity(long timeSyncSavedTime, long timeToLive) {
        Calendar serverDate = Calendar.getInstance();
        // For example, a sync saved at 1,000,000 ms with a lifetime of 300 s gives 1,000,000 +
        // 300,000 = 1,300,000 ms.
        serverDate.setTimeInMillis(timeSyncSavedTime + (timeToLive * 1000L));
        return timeWindowChecker.isBeforeNow(serverDate);
    }

    @Override
    public void run() {
        try {
            final ServerConfig response = this.sessionManager.getHeartbeatResponse().getServerConfig();
            // Both conditions must hold; the saved time comes from the preference store, and the
            // lifetime from the server configuration.
            if (response.isActive() && isWithinValidity(clockState.getTimeSyncSavedTime(), response.getServerTime())) {
                // Recorded before the request so half the round trip can be added back in the
                // callback.
                final long timeStart = System.currentTimeMillis();
                this.httpClient.getAsync(response.getTimeSyncUrl(), null, null,
                        new HttpClient.HttpClientCallback() {
                            @Override
                            public void onSuccess(final int statusCode, final byte[] content) {
                                try {
                                    final long timeEnd = System.currentTimeMillis();
                                    final long timeServer = new JSONObject(new String(content)).getLong("ts");
                                    // server clock offset, corrected by half the round trip
                                    final long timeDiff = timeServer - System.currentTimeMillis() +
                                            ((timeEnd - timeStart) / 2);
                                    // For example, with a 600 ms round trip and a server ts 5000
                                    // ms ahead of the device clock at reply time, the stored
                                    // offset is 5000 + 300 = 5300 ms.
                                    clockState.setTokenTimeDiff(timeDiff);
                                    // Updating the saved time moves the moment that
                                    // isWithinValidity checks on the next run.
                                    clockState.setTimeSyncSavedTime(System.currentTimeMillis());
                                } catch (JSONException e) {
                                    // A malformed reply keeps both the previous offset and the
                                    // previous saved time.
                                    exceptionLogger.report(e, "038");
                                }
                            }

                            // HTTP failures change nothing, so the next run evaluates the same
                            // validity check against the old saved time.
                            @Override
                            public void onFailure(final int statusCode) {
                            }
                        });
            }
        } catch (IOException | JSONException e) {
            // Errors reading the stored configuration are only logged.
            exceptionLogger.report(e, "037");
        }
    }

    /**
     * Static accessors for use from the anonymous callback.
     */
    public static PreferenceStore getClockState(TimeSyncTask task) {
        return task.clockState;
    }

    public static OFDException getExceptionLogger(TimeSyncTask task) {
        return task.exceptionLogger;
    }

}
