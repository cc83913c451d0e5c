/*
 * Runs the certificate check for each host pinned in the stored configuration. run reads the
 * settings, parses the host-to-fingerprints JSON from the store and calls the verifier once per
 * host. Each verdict passes through addResult, which drops results whose failure code is in the
 * configured list. When the feature is enabled and something was collected, the callback receives
 * the list, so setCallback must come before dispatch. Results build up on the instance list and
 * are not cleared between runs.
 */
package br.com.calretec.heartbeat.pinning;

import br.com.calretec.heartbeat.storage.EncryptedStore;
import br.com.calretec.heartbeat.storage.HeartbeatResponse;
import br.com.calretec.heartbeat.task.AbstractTask;
import br.com.calretec.heartbeat.executor.TaskExecutor;
import br.com.calretec.heartbeat.utils.OFDException;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

public class CertificateCheckTask extends AbstractTask {
    private EncryptedStore config;
    private CertificateVerifier verifier;
    private HostFingerprintParser parser;
    private OFDException errorHandler;
    private ResultCallback callback;
    private List<CertCheckResult> results;

    public CertificateCheckTask(TaskExecutor executor, EncryptedStore api, CertificateVerifier certificateVerifier, HostFingerprintParser hostFpParser, OFDException exceptionHandler) {
        super(executor);
        this.config = api;
        this.verifier = certificateVerifier;
        this.parser = hostFpParser;
        this.errorHandler = exceptionHandler;
        this.results = new ArrayList<>();
    }

    /**
     * Results with no code, such as fingerprint mismatches, are kept whatever the code list holds.
     */
    private void addResult(CertCheckResult result, List<Integer> codes) {
        if (!result.hasCode() || !codes.contains(result.getCode())) { // results whose failure code is listed are not reported
            results.add(result);
        }
    }

    public void setCallback(ResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        try {
            HeartbeatResponse config = this.config.getHeartbeatResponse();
            final List<Integer> codes = config.getFaceConfig().getCodes();
            if (config.getFaceConfig().isEnabled()) {
                List<HostFingerprints> hostFps = parser.parseHosts(this.config.getStoreName());
                for (HostFingerprints v : hostFps) {
                    // The verifier calls this callback from inside verify, so results are complete
                    // once the loop ends.
                    verifier.verify(v.getHost(), v.getFingerprints(), config.getFaceConfig().getTimeout(), new CertificateVerifier.CertificateCallback() {
                        @Override
                        public void onVerified(CertCheckResult certCheckResult) {
                            addResult(certCheckResult, codes);
                        }
                    });
                }
                // An empty list means every host either matched its pins or had its failure code
                // filtered out, so nothing is reported.
                if (!results.isEmpty()) {
                    callback.onResults(results);
                }
            }
        } catch (IOException | JSONException e) {
            errorHandler.report(e, "020");
        }

    }

    public interface ResultCallback {
        void onResults(List<CertCheckResult> results);
    }
}
