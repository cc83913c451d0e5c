/*
 * Outcome of checking one host: its URL, an optional failure code, and the fingerprints of
 * certificates that did not match the pinned set.
 */
package br.com.calretec.heartbeat.pinning;

import java.util.ArrayList;
import java.util.List;

public class CertCheckResult {
    private String host;
    /**
     * -1 means no failure code is set; hasCode tests against it, so -1 cannot serve as a real
     * code.
     */
    private int code = -1;
    private List<String> fingerprints = new ArrayList<>();

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void addFingerprint(String fingerprint) {
        fingerprints.add(fingerprint);
    }

    public List<String> getFingerprints() {
        return fingerprints;
    }

    public void setHost(String host) {
        this.host = host;
    }

    public String getHost() {
        return host;
    }

    public boolean hasCode() {
        return code != -1;
    }

    public boolean hasFingerprints() {
        return !fingerprints.isEmpty();
    }
}
