package br.com.calretec.heartbeat.storage;

import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

/**
 * Parameter bag sent (as JSON) with each SDK request: the caller's parameters and the entries the
 * tasks add. The device digest and time are filled in by ReportBuilder.
 */
public class SessionRecord {

    private String deviceDigest;
    private long timestamp;
    private HashMap<String, Object> extras = new HashMap<>();

    public void putExtra(String key, Object value) {
        extras.put(key, value);
    }

    public void put(String key, String value) {
        putExtra(key, value);
    }

    /**
     * The user parameters (keys containing USER_PARAM) as "key=value;" in key order. Their hash
     * is the storage key of the user's token data, so entries the tasks add do not change it.
     */
    public String buildUserParams() {
        StringBuilder builder = new StringBuilder();
        for (Map.Entry<String, Object> entry : new TreeMap<>(extras).entrySet()) {
            if (entry.getKey().contains("USER_PARAM")) {
                builder.append(entry.getKey()).append('=').append(entry.getValue()).append(';');
            }
        }
        return builder.toString();
    }

    public void setDeviceDigest(String deviceDigest) {
        this.deviceDigest = deviceDigest;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }
}
