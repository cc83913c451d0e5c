package br.com.calretec.heartbeat.storage;

/**
 * A stored notification: its key (label) and time (count).
 */
public class PendingItem {

    private String label;
    private long count;

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public long getCount() {
        return count;
    }

    public void setCount(long count) {
        this.count = count;
    }
}
