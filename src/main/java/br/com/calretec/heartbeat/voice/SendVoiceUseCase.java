package br.com.calretec.heartbeat.voice;

import br.com.calretec.heartbeat.VoiceAuthentication;
import br.com.calretec.heartbeat.crypto.CryptoContext;
import br.com.calretec.heartbeat.executor.TaskExecutor;
import br.com.calretec.heartbeat.network.HttpClient;
import br.com.calretec.heartbeat.storage.PreferenceStore;
import br.com.calretec.heartbeat.task.AbstractTask;
import br.com.calretec.heartbeat.telemetry.TelemetryVoicePresenter;
import br.com.calretec.heartbeat.utils.CryptoHelper;
import br.com.calretec.heartbeat.utils.Digests;
import br.com.calretec.heartbeat.wrapper.Identificator;

import com.google.gson.Gson;

import java.util.HashMap;

/**
 * Posts one audio sample to the configured URL with its metadata encrypted into a header, then
 * reports the result to callback and presenter.
 */
public class SendVoiceUseCase extends AbstractTask {

    private Identificator wrapper;
    private CryptoHelper crypto;
    private HttpClient network;
    private Digests deviceInfo;
    private PreferenceStore environment;
    private VoiceStructure structure;
    private HashMap<String, Object> fields;

    private byte[] audio;
    private boolean enroll;

    private Gson gson;
    private TelemetryVoicePresenter presenter;
    private VoiceAuthentication.VoiceAuthenticationCallback callback;

    public SendVoiceUseCase(TaskExecutor taskExecutor, Identificator wrapper, CryptoHelper crypto,
                            HttpClient network, Digests digestProvider, PreferenceStore environment,
                            VoiceStructure structure, boolean enroll, HashMap<String, Object> fields,
                            byte[] audio, Gson gson, TelemetryVoicePresenter presenter,
                            VoiceAuthentication.VoiceAuthenticationCallback callback) {

        super(taskExecutor);

        this.wrapper     = wrapper;
        this.crypto      = crypto;
        this.network     = network;
        this.deviceInfo  = digestProvider;
        this.environment = environment;
        this.structure   = structure;
        this.enroll      = enroll;
        this.fields      = fields;
        this.audio       = audio;
        this.gson        = gson;
        this.presenter   = presenter;
        this.callback    = callback;
    }

    private byte[] encryptAudio() {
        return crypto.decryptBytes(audio, structure.getPublicKey());
    }

    private HashMap<String, String> buildHeaders() {

        HashMap<String, String> headers = new HashMap<>();
        // buildAuthFields writes into the caller's fields map, so these four keys overwrite any
        // the caller set and remain there after run.
        headers.put("x-idn-u", buildAuthFields());
        headers.put("x-idn-o", "6");
        headers.put("Content-Type", "application/octet-stream");
        // The index configured next to the public key used for the header and the body.
        headers.put("x-k-id", String.valueOf(structure.getPublicKeyIndex()));
        headers.put("x-ci-id", "1");
        return headers;
    }

    private String buildAuthFields() {

        fields.put("MID", wrapper.getDigest1().concat(wrapper.getDigest2()));
        // Digest of the audio as given, before it goes through crypto for the body.
        fields.put("SHA256", deviceInfo.sha256Hex(audio));
        fields.put("ENROLL", enroll);
        fields.put("CLIENT", environment.getClientId());

        String content = gson.toJson(fields);
        return crypto.encryptText(content, structure.getPublicKey());
    }

    @Override public void run() {

        // When disabled, nothing is sent and neither callback nor presenter is told.
        if (!structure.isEnabled()) return;

        network.postBytesAsync(structure.getUrl(), buildHeaders(), encryptAudio(), new HttpClient.HttpClientCallback() {
            @Override public void onSuccess(int statusCode, byte[] body) {

                // operation code: 2 when enrolling, 1 otherwise
                int operation = enroll? 2 : 1;
                callback.onFinish(operation, statusCode);
                presenter.finishEvent( System.currentTimeMillis(), statusCode);
            }
            // Failure reports exactly like success, so only statusCode tells them apart.
            @Override public void onFailure(int statusCode) {

                int operation = enroll? 2 : 1;
                callback.onFinish(operation, statusCode);
                presenter.finishEvent( System.currentTimeMillis(), statusCode);
            }
        });
    }
}
