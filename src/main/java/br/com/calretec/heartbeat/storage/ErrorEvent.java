package br.com.calretec.heartbeat.storage;

import java.util.Objects;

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

    /**
     * Equal when all three fields are (HeartbeatTask's duplicate history relies on it).
     */
    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof ErrorEvent)) return false;
        ErrorEvent other = (ErrorEvent) obj;
        return createdAt == other.createdAt && Objects.equals(normalizedName, other.normalizedName)
                && Objects.equals(type, other.type);
    }

    @Override
    public int hashCode() {
        return Objects.hash(normalizedName, type, createdAt);
    }
}
