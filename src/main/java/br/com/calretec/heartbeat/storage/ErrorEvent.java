package br.com.calretec.heartbeat.storage;

/**
 * An error event the heartbeat reports: its normalized name, type and creation time.
 */
public class ErrorEvent {

    private String normalizedName;
    private String type;
    private long createdAt;

    public ErrorEvent(String normalizedName, String type, long createdAt) {
        this.normalizedName = normalizedName;
        this.type = type;
        this.createdAt = createdAt;
    }

    public String getNormalizedName() {
        return normalizedName;
    }

    public String getType() {
        return type;
    }

    public long getCreatedAt() {
        return createdAt;
    }
}
