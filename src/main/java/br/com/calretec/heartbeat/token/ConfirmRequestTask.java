/*
 * Sends one confirmation POST built from the stored server configuration and reports the outcome
 * to a listener. run reads the ServerConfig from the session store's heartbeat response and does
 * nothing when it is inactive. Otherwise it serializes the device record with Gson, passes it
 * through the crypto helper with the configured encryption key, and posts it asynchronously to the
 * confirm URL. The listener must be set before run, because the HTTP callbacks and the exception
 * path all call it.
 */
package br.com.calretec.heartbeat.token;

import br.com.calretec.heartbeat.crypto.MidCryptImpl;
import br.com.calretec.heartbeat.executor.TaskExecutor;
import br.com.calretec.heartbeat.network.HttpClient;
import br.com.calretec.heartbeat.storage.EncryptedStore;
import br.com.calretec.heartbeat.storage.SessionRecord;
import br.com.calretec.heartbeat.task.AbstractTask;
import br.com.calretec.heartbeat.utils.IdentifierSource;
import br.com.calretec.heartbeat.utils.OFDException;

import com.google.gson.Gson;

import java.io.IOException;
import java.util.HashMap;

import org.json.JSONException;

public class ConfirmRequestTask extends AbstractTask {

    private EncryptedStore sessionManager;
    private SessionRecord deviceInfo;
    private ConfirmListener listener;
    private HttpClient httpClient;
    private MidCryptImpl crypto;
    private OFDException exceptionLogger;
    private IdentifierSource stringDecoder;

    public ConfirmRequestTask(final TaskExecutor executor,
                              final SessionRecord deviceInfo, HttpClient httpClient,
                              final EncryptedStore sessionManager, final MidCryptImpl crypto,
                              final OFDException exceptionLogger,
                              final IdentifierSource stringDecoder) {
        super(executor);
        this.deviceInfo = deviceInfo;
        this.httpClient = httpClient;
        this.sessionManager = sessionManager;
        this.crypto = crypto;
        this.exceptionLogger = exceptionLogger;
        this.stringDecoder = stringDecoder;
    }

    /**
     * Converts the whole device record, including any extras already put on it, to JSON with a
     * fresh Gson instance; the result becomes the request body after the crypto step.
     */
    private String serializeDeviceInfo() {
        final Gson gson = new Gson();
        return gson.toJson(this.deviceInfo);
    }

    /**
     * Must be called before run, since every outcome path, including the exception path inside
     * run, calls this listener.
     */
    public void setListener(final ConfirmListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        try {
            final ServerConfig config = this.sessionManager.getHeartbeatResponse().getServerConfig();
            // When the configuration is inactive, run returns quietly: no request is made and the
            // listener is not called.
            if (config.isActive()) {
                final String body = this.crypto.decryptString(serializeDeviceInfo(),
                        config.getEncryptionKey());
                // A content type, the numeric app id as text, and a third header fixed to "1"; the
                // header names and the content-type value come from the identifier source by
                // index.
                final HashMap<String, String> headers = new HashMap<>();
                headers.put("Content-Type", stringDecoder.getIdentifier(132));
                headers.put(stringDecoder.getIdentifier(133), String.valueOf(config.getAppId()));
                headers.put(stringDecoder.getIdentifier(134), "1");
                // postAsync lets run return before the reply arrives; the outcome reaches the
                // listener later through this callback.
                this.httpClient.postAsync(config.getConfirmUrl(), headers, body,
                        new HttpClient.HttpClientCallback() {
                            @Override
                            public void onSuccess(final int statusCode, final byte[] content) {
                                // The status code is ignored on success; only onFailure passes it
                                // on.
                                getListener(ConfirmRequestTask.this).onConfirmed();
                            }

                            @Override
                            public void onFailure(final int statusCode) {
                                getListener(ConfirmRequestTask.this).onConfirmFailed(statusCode);
                            }
                        });
            }
        } catch (IOException | JSONException e) {
            // Errors reading the stored configuration or transforming the body end here and are
            // passed to the listener as code 100 rather than an HTTP status.
            exceptionLogger.report(e, "041");
            this.listener.onConfirmFailed(100);
        }
    }

    public interface ConfirmListener {

        void onConfirmed();

        void onConfirmFailed(final int errCode);

    }

    /**
     * Static accessor the anonymous callback uses to reach the enclosing task's listener, read at
     * the moment the reply arrives.
     */
    public static ConfirmListener getListener(ConfirmRequestTask task) {
        return task.listener;
    }
}
