/*
 * Sends an authorization request for the stored token, then deletes that stored entry whatever the
 * server answers. run loads the entry under the key derived from the record's user params,
 * decrypts it with the decryption key, and reads the token name from it. It writes two extras onto
 * the session record, serializes the whole record with Gson, passes it through crypt.decryptString
 * with the encryption key, and posts it to the register URL. An inactive server config ends run
 * with no listener call.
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

public class RequestAuthorizationTask extends AbstractTask {
    private RequestAuthorizationListener listener;
    private SessionRecord seedStore;
    private HttpClient httpClient;
    private EncryptedStore sdk;
    private MidCryptImpl crypt;
    private OFDException exceptionHandler;
    private IdentifierSource resources;

    public RequestAuthorizationTask(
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

    public void setListener(RequestAuthorizationListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        try {
            ServerConfig serverConfig = sdk.getHeartbeatResponse()
                    .getServerConfig();
            if (serverConfig.isActive()) {
                String encryptedHash_MID1 = crypt.encryptMid1(seedStore.buildUserParams().getBytes());
                byte[] encryptedHash_MID2 = sdk.loadEncryptedIndexed(encryptedHash_MID1);
                String decryptedHash_MID1 = crypt.decryptWithKey(new String(encryptedHash_MID2), serverConfig.getDecryptionKey());

                // These extras are written into the record itself, so they stay on it after this
                // task and appear in any later serialization of it.
                seedStore.putExtra("6", resources.getIdentifier(135));
                seedStore.putExtra(resources.getIdentifier(127), new TokenInfo(resources).parseJson(decryptedHash_MID1).getName());

                String seedJson = buildSeedJson();
                String encrypted = crypt.decryptString(seedJson, serverConfig.getEncryptionKey());

                HashMap<String, String> headers = new HashMap<>();
                headers.put("Content-Type", resources.getIdentifier(132));
                headers.put(resources.getIdentifier(133), String.valueOf(serverConfig.getAppId()));
                headers.put(resources.getIdentifier(134), "1");

                httpClient.postAsync(serverConfig.getRegisterUrl(), headers, encrypted, new HttpClient.HttpClientCallback() {
                    @Override
                    public void onSuccess(int responseCode, byte[] data) {
                        String encryptedData = crypt.encryptMid1(seedStore.buildUserParams().getBytes());
                        sdk.removeEntry(encryptedData);
                        listener.onSuccess();
                    }

                    @Override
                    public void onFailure(int responseCode) {
                        String encryptedData = crypt.encryptMid1(seedStore.buildUserParams().getBytes());
                        sdk.removeEntry(encryptedData);
                        listener.onFailure(responseCode);
                    }
                });
            }
        } catch (IOException | JSONException e) {
            exceptionHandler.report(e, "040");
            listener.onFailure(100);
        } catch (NullPointerException e) {
            exceptionHandler.report(e, "048");
            listener.onFailure(103);
        }
    }

    private String buildSeedJson() {
        Gson gson = new Gson();
        return gson.toJson(seedStore);
    }

    /**
     * These static accessors hand the task's fields to other code in the package.
     */
    public static SessionRecord getSeedStore(RequestAuthorizationTask task) {
        return task.seedStore;
    }

    public static MidCryptImpl getCrypt(RequestAuthorizationTask task) {
        return task.crypt;
    }

    public static EncryptedStore getSdk(RequestAuthorizationTask task) {
        return task.sdk;
    }

    public static RequestAuthorizationListener getListener(RequestAuthorizationTask task) {
        return task.listener;
    }

    public interface RequestAuthorizationListener {
        void onSuccess();
        void onFailure(int errorCode);
    }
}
