/*
 * Pairs a host with the pinned fingerprints parsed for it; the list is stored as passed in and is
 * not copied.
 */
package br.com.calretec.heartbeat.pinning;

import java.util.List;

public class HostFingerprints {
    private String host;
    private List<String> fingerprints;

    public HostFingerprints(String host, List<String> fingerprints) {
        this.host = host;
        this.fingerprints = fingerprints;
    }

    public List<String> getFingerprints() {
        return fingerprints;
    }

    public String getHost() {
        return host;
    }

}
