/*
 * Computes a current time-based code from the stored token and sends it to the key URL. run loads
 * and decrypts the entry stored under the key derived from the record's user params and parses it
 * into a TokenInfo. It then asks the generator for a code at the server-corrected time, using the
 * token's secret, digits, period and base32 flag. It writes the name, code and parameters onto the
 * session record, serializes it with Gson, passes it through crypt.decryptString with the
 * encryption key, and posts it. The server's reply decides whether the stored entry is replaced,
 * kept or removed.
 */
package br.com.calretec.heartbeat.token;

import br.com.calretec.heartbeat.crypto.MidCryptImpl;
import br.com.calretec.heartbeat.executor.TaskExecutor;
import br.com.calretec.heartbeat.network.HttpClient;
import br.com.calretec.heartbeat.storage.EncryptedStore;
import br.com.calretec.heartbeat.storage.PreferenceStore;
import br.com.calretec.heartbeat.storage.SessionRecord;
import br.com.calretec.heartbeat.task.AbstractTask;
import br.com.calretec.heartbeat.utils.IdentifierSource;
import br.com.calretec.heartbeat.utils.OFDException;

import com.google.gson.Gson;

import java.io.IOException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;

import org.json.JSONException;

public class SeedRefreshTask extends AbstractTask {
    private SessionRecord seedStore;
    private HttpClient httpClient;
    private EncryptedStore sdk;
    private PreferenceStore timeSync;
    private TotpGenerator tokenGenerator;
    private MidCryptImpl crypt;
    private SeedRefreshListener listener;
    private OFDException exceptionHandler;
    private IdentifierSource resources;

    public SeedRefreshTask(
            TaskExecutor executor,
            SessionRecord seedStore,
            HttpClient httpClient,
            EncryptedStore sdk,
            PreferenceStore timeSync,
            TotpGenerator tokenGenerator,
            MidCryptImpl crypt,
            OFDException exceptionHandler,
            IdentifierSource resources
    ) {
        super(executor);

        this.seedStore = seedStore;
        this.httpClient = httpClient;
        this.sdk = sdk;
        this.timeSync = timeSync;
        this.tokenGenerator = tokenGenerator;
        this.crypt = crypt;
        this.exceptionHandler = exceptionHandler;
        this.resources = resources;
    }

    public void setListener(SeedRefreshListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        try {
            ServerConfig serverConfig = sdk.getHeartbeatResponse()
                    .getServerConfig();

            // An inactive config ends run without any listener call.
            if (serverConfig.isActive()) {
                byte[] encryptedPayload = sdk.loadEncryptedIndexed(crypt.encryptMid1(seedStore.buildUserParams().getBytes()));
                String decryptedPayload = crypt.decryptWithKey(new String(encryptedPayload), serverConfig.getDecryptionKey());
                TokenInfo tokenInfo = new TokenInfo(resources).parseJson(decryptedPayload);

                // Current time corrected by the stored server offset, in seconds
                long timeOffset = timeSync.getTokenTimeDiff();
                // Integer division drops the remainder: a clock of 10,000 ms and a stored offset
                // of -2,500 ms give 7,500 / 1000 = 7 seconds.
                long currentTimeInSeconds = (System.currentTimeMillis() + timeOffset) / 1000L;

                String token = tokenGenerator.generateCode(tokenInfo.getSecret(), currentTimeInSeconds, tokenInfo.getDigits(), tokenInfo.getPeriod(), tokenInfo.isBase32Encoded());

                // Six extras are written onto the record itself, so they remain on it after the
                // task ends.
                seedStore.putExtra("6", resources.getIdentifier(126));
                seedStore.putExtra(resources.getIdentifier(127), tokenInfo.getName());
                seedStore.putExtra(resources.getIdentifier(128), token);
                seedStore.putExtra(resources.getIdentifier(129), tokenInfo.getDigits());
                seedStore.putExtra(resources.getIdentifier(130), tokenInfo.getPeriod());
                seedStore.putExtra(resources.getIdentifier(131), tokenInfo.isBase32Encoded());

                String seedJson = buildSeedJson();
                String encryptedPayload2 = crypt.decryptString(seedJson, serverConfig.getEncryptionKey());

                HashMap<String, String> requestHeaders = new HashMap<>();
                requestHeaders.put("Content-Type", resources.getIdentifier(132));
                requestHeaders.put(resources.getIdentifier(133), String.valueOf(serverConfig.getAppId()));
                requestHeaders.put(resources.getIdentifier(134), "1");

                httpClient.postAsync(serverConfig.getKeyUrl(), requestHeaders, encryptedPayload2, new HttpClient.HttpClientCallback() {
                    @Override
                    public void onSuccess(int statusCode, byte[] responseData) {
                        // Only status 202 replaces the stored entry with the reply bytes; any
                        // other success keeps the old entry. The confirm time is recorded on every
                        // success, before the listener is told.
                        if (statusCode == 202) {
                            String encryptedData = crypt.encryptMid1(seedStore.buildUserParams().getBytes());
                            sdk.storeEncryptedIndexed(encryptedData, responseData);
                        }
                        timeSync.setTokenTimeConfirmCalled(System.currentTimeMillis());
                        listener.onSuccess();
                    }

                    @Override
                    public void onFailure(int errorCode) {
                        // Only error 423 removes the stored entry. Other failure codes leave it in
                        // place and are passed on unchanged.
                        if (errorCode == 423) {
                            String encryptedData = crypt.encryptMid1(seedStore.buildUserParams().getBytes());
                            sdk.removeEntry(encryptedData);
                        }
                        listener.onFailure(errorCode);
                    }
                });
            }
        } catch (IOException | JSONException | InvalidKeyException | NoSuchAlgorithmException e) {
            exceptionHandler.report(e, "044");
            listener.onFailure(100);
        } catch (IllegalArgumentException e) {
            exceptionHandler.report(e, "067");
            listener.onFailure(101);
        }
    }

    private String buildSeedJson() {
        return new Gson().toJson(seedStore);
    }

    /**
     * These static accessors hand the task's fields to other code in the package.
     */
    public static SessionRecord getSeedStore(SeedRefreshTask task) {
        return task.seedStore;
    }

    public static MidCryptImpl getCrypt(SeedRefreshTask task) {
        return task.crypt;
    }

    public static EncryptedStore getSdk(SeedRefreshTask task) {
        return task.sdk;
    }

    public static SeedRefreshListener getListener(SeedRefreshTask task) {
        return task.listener;
    }

    public static PreferenceStore getTimeSync(SeedRefreshTask task) {
        return task.timeSync;
    }

    public interface SeedRefreshListener {
        void onSuccess();
        void onFailure(int errorCode);
    }
}
