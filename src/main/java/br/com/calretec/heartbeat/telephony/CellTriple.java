package br.com.calretec.heartbeat.telephony;

import java.io.Serializable;

/**
 * One network the device has seen: its name, when it was seen (ISO 8601 text) and its
 * identifier; for Wi-Fi, the SSID and the BSSID.
 */
public class CellTriple implements Serializable {

    private static final long serialVersionUID = 1L;

    private final String name;
    private final String seenAt;
    private final String identifier;

    public CellTriple(String name, String seenAt, String identifier) {
        this.name = name;
        this.seenAt = seenAt;
        this.identifier = identifier;
    }

    public String getName() {
        return name;
    }

    public String getIdentifier() {
        return identifier;
    }
}
