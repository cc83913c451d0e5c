/*
 * Produces the current one-time token from the key material saved by the key exchange and hands it
 * to a listener, together with the seconds left in its period. run loads the stored response under
 * a hash of the user parameters, decrypts it with the configured decryption key, and parses it
 * into a TokenInfo. It passes the secret, digit count, period and encoding to TotpGenerator along
 * with the device time shifted by the stored server-clock offset. Each kind of failure is logged
 * with its own tag and mapped to a listener code from 100 to 103. With an inactive configuration
 * run returns without calling the listener.
 */
package br.com.calretec.heartbeat.token;

import br.com.calretec.heartbeat.crypto.MidCryptImpl;
import br.com.calretec.heartbeat.executor.TaskExecutor;
import br.com.calretec.heartbeat.storage.EncryptedStore;
import br.com.calretec.heartbeat.storage.PreferenceStore;
import br.com.calretec.heartbeat.storage.SessionRecord;
import br.com.calretec.heartbeat.task.AbstractTask;
import br.com.calretec.heartbeat.utils.IdentifierSource;
import br.com.calretec.heartbeat.utils.OFDException;

import java.io.IOException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import org.json.JSONException;

public class TokenGenerateTask extends AbstractTask {

    private EncryptedStore sessionManager;
    private PreferenceStore clockState;
    private SessionRecord deviceInfo;
    private TokenListener listener;
    private MidCryptImpl crypto;
    private TotpGenerator totpGenerator;
    private OFDException exceptionLogger;
    private IdentifierSource stringDecoder;

    public TokenGenerateTask(final TaskExecutor executor,
                             final SessionRecord deviceInfo,
                             final EncryptedStore sessionManager,
                             final PreferenceStore clockState, final MidCryptImpl crypto,
                             final TotpGenerator totpGenerator,
                             final OFDException exceptionLogger,
                             final IdentifierSource stringDecoder) {
        super(executor);
        this.deviceInfo = deviceInfo;
        this.sessionManager = sessionManager;
        this.clockState = clockState;
        this.crypto = crypto;
        this.totpGenerator = totpGenerator;
        this.exceptionLogger = exceptionLogger;
        this.stringDecoder = stringDecoder;
    }

    public void setListener(final TokenListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        try {
            final ServerConfig config = this.sessionManager.getHeartbeatResponse().getServerConfig();
            if (config.isActive()) {
                // Must match the hash computed in KeyExchangeTask's success callback, or the
                // response stored there is not found.
                String hash = crypto.hashBytes(deviceInfo.buildUserParams().getBytes());
                final byte[] responseBody = this.sessionManager
                        .loadEncryptedIndexed(hash);
                final String bodyString = crypto.decryptWithKey(new String(responseBody),
                        config.getDecryptionKey());
                TokenInfo tokenInfo = new TokenInfo(stringDecoder).parseJson(bodyString);
                // An empty secret, which is also what TokenInfo leaves after a failed parse, is
                // turned into an exception so that it maps to code 101 below.
                if (!tokenInfo.hasSecret()) {
                    throw new NoSuchMethodException();
                }
                // Offset written by the time-sync tasks; adding it moves the device clock onto the
                // server's clock before dividing down to whole seconds.
                final long timestampSyncLag = clockState.getTokenTimeDiff();
                final long now = (System.currentTimeMillis() + timestampSyncLag) / 1000;
                // Seconds already elapsed in the current period: for now = 1000000 and a period of
                // 30, 1000000 % 30 = 10, so the token is reported valid for 20 more seconds.
                final int currentSecond = (int) now % tokenInfo.getPeriod();
                // generateCode throws IllegalArgumentException for a zero period or digit count, a
                // blank secret, or an invalid base-32 character; that case maps to 101 below.
                final String tokenCode = this.totpGenerator.generateCode(tokenInfo.getSecret(), now,
                        tokenInfo.getDigits(), tokenInfo.getPeriod(),
                        tokenInfo.isBase32Encoded());
                // The response carries the code and the seconds remaining in this period.
                this.listener.onSuccess(
                        new TokenResponse(tokenCode, tokenInfo.getPeriod() - currentSecond));
            }
        } catch (JSONException | IOException e) {
            // JSON or storage errors map to 100.
            exceptionLogger.report(e, "037");
            this.listener.onFailure(100);
        } catch (NoSuchMethodException e) {
            // A missing secret maps to 101.
            exceptionLogger.report(e, "049");
            this.listener.onFailure(101);
        } catch (NoSuchAlgorithmException | InvalidKeyException e) {
            // A missing HMAC algorithm or an unusable key maps to 102.
            exceptionLogger.report(e, "046");
            this.listener.onFailure(102);
        } catch (NullPointerException e) {
            // A NullPointerException raised during loading, decryption or code generation is
            // reported as code 103.
            exceptionLogger.report(e, "048");
            this.listener.onFailure(103);
        } catch (IllegalArgumentException e) {
            // Shares code 101 with the missing-secret case, since both mean the stored token
            // parameters cannot produce a code.
            exceptionLogger.report(e, "067");
            this.listener.onFailure(101);
        }
    }

    public interface TokenListener {

        void onSuccess(final TokenResponse tokenResponse);

        void onFailure(final int errorCode);

    }
}
