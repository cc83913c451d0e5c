/*
 * Performs a key exchange with the server and keeps the server's reply locally under a hash of the
 * user parameters. run tags the device record with an extra and builds the same three headers as
 * the confirm request. It then serializes and transforms the record with the configured encryption
 * key and posts it to the exchange URL. On success the response bytes go into the encrypted store,
 * indexed by a hash of buildUserParams, the same index TokenGenerateTask computes to load them
 * back. Unlike the confirm task, this one sends without checking isActive.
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

public class KeyExchangeTask extends AbstractTask {

    private EncryptedStore sessionManager;
    private SessionRecord deviceInfo;
    private KeyExchangeListener listener;
    private MidCryptImpl crypto;
    private HttpClient httpClient;
    private OFDException exceptionLogger;
    private IdentifierSource stringDecoder;

    public KeyExchangeTask(final TaskExecutor executor,
                           final EncryptedStore sessionManager, final HttpClient httpClient,
                           final SessionRecord deviceInfo, final MidCryptImpl crypto,
                           final OFDException exceptionLogger,
                           final IdentifierSource stringDecoder) {
        super(executor);
        this.sessionManager = sessionManager;
        this.httpClient = httpClient;
        this.exceptionLogger = exceptionLogger;
        this.deviceInfo = deviceInfo;
        this.crypto = crypto;
        this.stringDecoder = stringDecoder;
    }

    private String serializeDeviceInfo() {
        final Gson gson = new Gson();
        return gson.toJson(this.deviceInfo);
    }

    public void setListener(KeyExchangeListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        try {
            final ServerConfig config = this.sessionManager.getHeartbeatResponse().getServerConfig();
            // Mutates the device record before serializing, so the extra under key "6" is part of
            // this request body.
            this.deviceInfo.putExtra("6", stringDecoder.getIdentifier(136));
            final HashMap<String, String> headers = new HashMap<>();
            headers.put("Content-Type", stringDecoder.getIdentifier(132));
            headers.put(stringDecoder.getIdentifier(133), String.valueOf(config.getAppId()));
            headers.put(stringDecoder.getIdentifier(134), "1");
            // Serialization must follow putExtra, or the extra would be missing from the body.
            String params = serializeDeviceInfo();
            final String body = crypto.decryptString(params, config.getEncryptionKey());
            // Asynchronous: run returns once postAsync does, and the outcome arrives through the
            // callback below.
            httpClient.postAsync(config.getExchangeUrl(), headers, body,
                    new HttpClient.HttpClientCallback() {
                        @Override
                        public void onSuccess(final int statusCode, final byte[] content) {
                            // The index key is a hash of buildUserParams computed when the reply
                            // arrives; TokenGenerateTask must derive the same hash from the same
                            // user parameters to find this entry.
                            final String hash = KeyExchangeTask.getCrypto(KeyExchangeTask.this).hashBytes(KeyExchangeTask.getDeviceInfo(KeyExchangeTask.this).buildUserParams().getBytes());
                            // Stores the response bytes as received; they are decrypted with the
                            // configured decryption key only later, when a token is generated.
                            KeyExchangeTask.getSessionManager(KeyExchangeTask.this).storeEncryptedIndexed(hash, content);
                            // Success is announced only after the response is stored, so a
                            // listener can start token generation at once.
                            KeyExchangeTask.getListener(KeyExchangeTask.this).onSuccess();
                        }

                        @Override
                        public void onFailure(final int statusCode) {
                            KeyExchangeTask.getListener(KeyExchangeTask.this).onFailure(statusCode);
                        }
                    }
            );
        } catch (JSONException | IOException e) {
            // Errors raised before the request is posted are passed to the listener as code 100
            // instead of an HTTP status.
            exceptionLogger.report(e, "047");
            this.listener.onFailure(100);
        }
    }

    public interface KeyExchangeListener {

        void onSuccess();

        void onFailure(final int errCode);

    }

    /**
     * Static accessors let the anonymous callback reach the enclosing task's fields.
     */
    public static SessionRecord getDeviceInfo(KeyExchangeTask task) {
        return task.deviceInfo;
    }

    public static MidCryptImpl getCrypto(KeyExchangeTask task) {
        return task.crypto;
    }

    public static EncryptedStore getSessionManager(KeyExchangeTask task) {
        return task.sessionManager;
    }

    public static KeyExchangeListener getListener(KeyExchangeTask task) {
        return task.listener;
    }

}
