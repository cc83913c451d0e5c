package br.com.calretec.heartbeat.storage;

import br.com.calretec.heartbeat.crypto.MidCryptImpl;
import br.com.calretec.heartbeat.utils.IdentifierSource;

import java.io.IOException;
import java.util.List;
import java.util.Map;

/**
 * Keeps the device identifiers mid1 and mid2, when they were last saved, and a log of the
 * changes.
 */
public class MidStore {

    private final SharedPrefsStore preferences;
    private final MidCryptImpl crypt;
    private final IdentifierSource identifierSource;
    private final HistoryStore history;

    public MidStore(SharedPrefsStore preferences, MidCryptImpl crypt, IdentifierSource identifierSource, HistoryStore history) {
        this.preferences = preferences;
        this.crypt = crypt;
        this.identifierSource = identifierSource;
        this.history = history;
    }

    public String getMid1() {
        return preferences.getString("mid1");
    }

    public String getMid2() {
        return preferences.getString("mid2");
    }

    public void saveMid1(String mid1) {
        save("mid1", mid1);
    }

    public void saveMid2(String mid2) {
        save("mid2", mid2);
    }

    public long getLastUpdate() {
        return preferences.getLong("last_update");
    }

    public List<Map<String, String>> getLog() throws IOException {
        return history.getLog();
    }

    /**
     * Called when the log cannot be read: the unreadable log is dropped.
     */
    public void report() {
        history.clear();
    }

    private void save(String name, String value) {
        long now = System.currentTimeMillis();
        preferences.putString(name, value);
        preferences.putLong("last_update", now);
        history.add(name, value, now);
    }
}
