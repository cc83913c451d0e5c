package br.com.calretec.heartbeat.cache2;

import br.com.calretec.heartbeat.crypto.CryptoContext;
import br.com.calretec.heartbeat.storage.EncryptedStore;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Encrypted cache of CacheEntry values under AppCacheMap keys. load must run first; only
 * containsEntry, save and matchesEntry allow for an unloaded cache.
 */
public class AppCacheStore {

    private EncryptedStore storage;
    private CryptoContext crypto;
    private AppCacheMap cache;

    public AppCacheStore(final EncryptedStore storage, final CryptoContext crypto) {
        this.storage = storage;
        this.crypto  = crypto;
    }

    public CacheEntry getEntry(String md5) {
        return cache.getEntry(md5);
    }

    public void putEntry(final String packageName, CacheEntry entry) {
        cache.putEntry(packageName, entry);
    }

    public boolean isEmpty() {
        return cache.isEmpty();
    }

    public boolean containsEntry(String md5) {
        return cache != null && cache.containsKey(md5);
    }

    public void removeEntry(String key) {
        cache.remove(key);
    }

    /**
     * Missing storage and bad JSON both give an empty map. Any other exception type propagates and
     * leaves cache unchanged.
     */
    public void load() {

        try {

            byte[] enc     = storage.loadEncryptedIndexed("protector_app_cache_v2");
            String content = crypto.decryptToString(enc);

            JSONObject obj = new JSONObject(content);
            cache = new AppCacheMap().fromJson(obj);

        } catch (IOException ex) {

            cache = new AppCacheMap();

        } catch (JSONException ex1) {

            cache = new AppCacheMap();
        }
    }

    public void save() {

        if (cache == null) return;

        String content = cache.toJson().toString();
        byte[] enc     = crypto.encryptToBytes(content);

        storage.storeEncrypted("protector_app_cache_v2", enc);
    }

    public String findKeyByPrefix(String prefix) {

        for (String key : cache.keySet()) {

            // The package name is the text before the last dot, which drops the suffix putEntry
            // added: "com.example.ab12" gives "com.example". This relies on every key holding a
            // dot.
            int lastIndex = key.lastIndexOf(".");

            String packageName = key.substring(0, lastIndex);

            // Returns the first match in HashMap order. When one package has several suffixes,
            // which key comes back is not fixed.
            if (packageName.equals(prefix)) {
                return key;
            }
        }

        return null;
    }

    public CacheEntry findEntryByPrefix(String prefix) {

        for (String key : cache.keySet()) {

            int lastIndex = key.lastIndexOf(".");

            String packageName = key.substring(0, lastIndex);

            if (packageName.equals(prefix)) {
                return cache.get(key);
            }
        }

        return null;
    }

    /**
     * True only when all three stored values equal the given strings. A missing entry or an
     * unloaded cache gives false. value, value1 and value2 must not be null.
     */
    public boolean matchesEntry(String hash, String value, String value1, String value2) {

        if (cache != null) {

            CacheEntry entry = cache.getEntry(hash);

            if (entry != null) {
                return value.equals(entry.getName()) && value1.equals(entry.getOrigin()) && value2.equals(entry.getWarning());
            } else return false;
        } else return false;
    }

    public List<String> getKeys() {

        // A copy, so callers may call removeEntry while walking it.
        List<String> keys = new ArrayList<>();

        for (String key : cache.keySet()) {
            keys.add(key);
        }

        return keys;
    }
}
