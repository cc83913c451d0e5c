package br.com.calretec.heartbeat.cache2;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Keys are package names with a suffix taken from the entry, so get and put with a bare package
 * name do not match.
 */
public class AppCacheMap extends HashMap<String, CacheEntry> {

    public CacheEntry getEntry(String hash) {
        return super.get(hash);
    }

    public void putEntry(String key, CacheEntry value) {

        // Example: key "com.example" with an "s2" of "ab12" stores under "com.example.ab12". If
        // the value is not a Map, the key stays "com.example.".
        String preferKey = key + ".";

        try {
            preferKey = preferKey + (String) ((Map) value.getValue()).get("s2");
        } catch (Exception e) {
        }

        super.put(preferKey, value);
    }

    public JSONObject toJson() {
        return new JSONObject(this);
    }

    /**
     * Keys are kept as stored, not rebuilt through putEntry.
     */
    public AppCacheMap fromJson(JSONObject json) throws JSONException {

        Iterator<String> iterator = json.keys();

        while (iterator.hasNext()) {

            String key     = iterator.next();
            JSONObject obj = (JSONObject) json.get(key);

            CacheEntry entry = new CacheEntry(obj);
            put(key, entry);
        }

        return this;
    }
}
