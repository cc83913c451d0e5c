/*
 * Chooses how to bring a stored token up to date and chains further tasks to do it. run tries to
 * load the entry stored under the key derived from the record's user params, decrypt it with the
 * decryption key, and parse it into a TokenInfo. If that works and the secret is non-empty, it
 * runs the time sync task and then the seed refresh task. If reading or parsing fails, or the
 * secret is empty, it runs the key exchange task and then the seed refresh task. Either way, the
 * final outcome reaches this task's listener.
 */
package br.com.calretec.heartbeat.token;

import br.com.calretec.heartbeat.crypto.MidCryptImpl;
import br.com.calretec.heartbeat.executor.TaskExecutor;
import br.com.calretec.heartbeat.storage.EncryptedStore;
import br.com.calretec.heartbeat.storage.SessionRecord;
import br.com.calretec.heartbeat.task.AbstractTask;
import br.com.calretec.heartbeat.utils.IdentifierSource;
import br.com.calretec.heartbeat.utils.OFDException;

import java.io.IOException;

import org.json.JSONException;

public class CheckTokenTask extends AbstractTask {
    private SessionRecord seedStore;
    private EncryptedStore sdk;
    private MidCryptImpl crypt;
    private TimeSyncCallbackTask authorizer;
    private KeyExchangeTask checker;
    private SeedRefreshTask tokenRequest;
    private CheckTokenTaskListener listener;
    private OFDException exceptionHandler;
    private IdentifierSource resources;

    public CheckTokenTask(
            TaskExecutor executor,
            SessionRecord seedStore,
            EncryptedStore sdk,
            MidCryptImpl crypt,
            KeyExchangeTask checker,
            TimeSyncCallbackTask authorizer,
            SeedRefreshTask tokenRequest,
            OFDException exceptionHandler,
            IdentifierSource resources
    ) {
        super(executor);

        this.seedStore = seedStore;
        this.sdk = sdk;
        this.crypt = crypt;
        this.checker = checker;
        this.authorizer = authorizer;
        this.tokenRequest = tokenRequest;
        this.exceptionHandler = exceptionHandler;
        this.resources = resources;
    }

    public void setListener(CheckTokenTaskListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        try {
            ServerConfig serverConfig = sdk.getHeartbeatResponse()
                    .getServerConfig();
            // An inactive config ends run without calling the listener.
            if (serverConfig.isActive()) {
                byte[] encryptedHash_MID2 = sdk.loadEncryptedIndexed(crypt.encryptMid1(seedStore.buildUserParams().getBytes()));
                String decryptedHash_MID1 = crypt.decryptWithKey(new String(encryptedHash_MID2), serverConfig.getDecryptionKey());

                TokenInfo tokenInfo = new TokenInfo(resources).parseJson(decryptedHash_MID1);

                String token = tokenInfo.getSecret();
                // Throwing here sends an empty secret into the same catch branch as an unreadable
                // entry, so it also goes through key exchange.
                if (token.isEmpty()) {
                    throw new NoSuchMethodException();
                }
                // Each chained task holds a single listener, so it is replaced right before
                // dispatch. The seed refresh listener is set only once the previous step succeeds,
                // and a failure at any step passes its code straight through.
                authorizer.setListener(new TimeSyncCallbackTask.TimeSyncListener() {
                    @Override
                    public void onSuccess() {
                        tokenRequest.setListener(new SeedRefreshTask.SeedRefreshListener() {
                            @Override
                            public void onSuccess() {
                                listener.onSuccess();
                            }

                            @Override
                            public void onFailure(int responseCode) {
                                listener.onFailure(responseCode);
                            }
                        });
                        tokenRequest.dispatch();
                    }

                    @Override
                    public void onFailure(int responseCode) {
                        listener.onFailure(responseCode);
                    }
                });
                authorizer.dispatch();
            }
        } catch (JSONException | IOException | NoSuchMethodException e) {
            checker.setListener(new KeyExchangeTask.KeyExchangeListener() {
                @Override
                public void onSuccess() {
                    tokenRequest.setListener(new SeedRefreshTask.SeedRefreshListener() {
                        @Override
                        public void onSuccess() {
                            listener.onSuccess();
                        }

                        @Override
                        public void onFailure(int responseCode) {
                            listener.onFailure(responseCode);
                        }
                    });
                    tokenRequest.dispatch();
                }

                @Override
                public void onFailure(int responseCode) {
                    listener.onFailure(responseCode);
                }
            });
            checker.dispatch();
        } catch (NullPointerException e) {
            exceptionHandler.report(e, "048");
            listener.onFailure(103);
        }
    }

    /**
     * These static accessors expose the listener and the refresh task to other code in the
     * package.
     */
    public static CheckTokenTaskListener getListener(CheckTokenTask task) {
        return task.listener;
    }

    public static SeedRefreshTask getTokenRequest(CheckTokenTask task) {
        return task.tokenRequest;
    }

    public interface CheckTokenTaskListener {
        void onSuccess();
        void onFailure(int errorCode);
    }
}
