/*
 * Runs on the task executor, sends the session record to the heartbeat URL and stores the server's
 * reply for later token tasks. run reads the server config from the stored heartbeat response and
 * does nothing, not even a listener call, when that config is inactive. The record is serialized
 * with Gson, passed through crypt.decryptString with the encryption key, and posted with three
 * headers. The reply bytes are stored under a key derived from the record's user params, the same
 * derivation the check, refresh and request authorization tasks use to load them back.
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

public class AuthorizeTask extends AbstractTask {

    private SessionRecord seedStore;
    private HttpClient httpClient;
    private EncryptedStore sdk;
    private MidCryptImpl crypt;
    private AuthorizeTaskListener listener;
    private OFDException exceptionHandler;
    private IdentifierSource resources;

    public AuthorizeTask(
            TaskExecutor executor,
            SessionRecord seedStore,
            HttpClient httpClient,
            EncryptedStore sdk,
            MidCryptImpl crypt,
            OFDException exceptionHandler,
            IdentifierSource resources
    ) {
        super(executor);

        this.seedStore = seedStore;
        this.httpClient = httpClient;
        this.sdk = sdk;
        this.crypt = crypt;
        this.exceptionHandler = exceptionHandler;
        this.resources = resources;
    }

    /**
     * Must be set before the task runs, since every outcome calls the listener directly.
     */
    public void setListener(AuthorizeTaskListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        try {
            ServerConfig serverConfig = sdk.getHeartbeatResponse()
                    .getServerConfig();

            if (serverConfig.isActive()) {
                String seedJson = buildSeedJson();
                String encrypted = crypt.decryptString(seedJson, serverConfig.getEncryptionKey());

                HashMap<String, String> headers = new HashMap<>();
                headers.put("Content-Type", resources.getIdentifier(132));
                headers.put(resources.getIdentifier(133), String.valueOf(serverConfig.getAppId()));
                headers.put(resources.getIdentifier(134), "1");

                httpClient.postAsync(serverConfig.getHeartbeatUrl(), headers, encrypted, new HttpClient.HttpClientCallback() {
                    @Override
                    public void onSuccess(int responseCode, byte[] data) {
                        // The storage key is recomputed from buildUserParams, so the record must
                        // carry the same user params when another task later looks the entry up.
                        String key2 = crypt.encryptMid1(seedStore.buildUserParams().getBytes());
                        sdk.storeEncryptedIndexed(key2, data);
                        listener.onSuccess3();
                    }

                    @Override
                    public void onFailure(int responseCode) {
                        listener.onFailure2(responseCode);
                    }
                });
            }
        } catch (IOException | JSONException e) {
            exceptionHandler.report(e, "045");
            listener.onFailure2(100);
        } catch (NullPointerException e) {
            exceptionHandler.report(e, "048");
            listener.onFailure2(103);
        }
    }

    private String buildSeedJson() {
        Gson gson = new Gson();
        return gson.toJson(seedStore);
    }

    /**
     * These static accessors hand the task's fields to other code in the package.
     */
    public static AuthorizeTaskListener getListener(AuthorizeTask task) {
        return task.listener;
    }

    public static MidCryptImpl getCrypt(AuthorizeTask task) {
        return task.crypt;
    }

    public static SessionRecord getSeedStore(AuthorizeTask task) {
        return task.seedStore;
    }

    public static EncryptedStore getSdk(AuthorizeTask task) {
        return task.sdk;
    }

    public interface AuthorizeTaskListener {
        void onSuccess3();
        void onFailure2(int errorCode);
    }
}
