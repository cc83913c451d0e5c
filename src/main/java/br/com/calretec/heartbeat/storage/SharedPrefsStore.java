package br.com.calretec.heartbeat.storage;

import android.content.Context;
import android.content.SharedPreferences;

import br.com.calretec.heartbeat.utils.IdentifierSource;

/**
 * Plain SharedPreferences file of the device identifiers.
 */
public class SharedPrefsStore {

    private final SharedPreferences preferences;
    private final IdentifierSource identifierSource;

    public SharedPrefsStore(Context context, IdentifierSource identifierSource) {
        this.preferences = context.getSharedPreferences("ofd_hb_ids", Context.MODE_PRIVATE);
        this.identifierSource = identifierSource;
    }

    public String getString(String key) {
        return preferences.getString(key, null);
    }

    public void putString(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    public long getLong(String key) {
        return preferences.getLong(key, 0L);
    }

    public void putLong(String key, long value) {
        preferences.edit().putLong(key, value).apply();
    }
}
