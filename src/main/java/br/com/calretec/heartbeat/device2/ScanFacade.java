package br.com.calretec.heartbeat.device2;

import android.content.Context;

import br.com.calretec.heartbeat.cache2.AppCacheStore;
import br.com.calretec.heartbeat.cache2.AppScanner;
import br.com.calretec.heartbeat.cache2.CacheEntry;
import br.com.calretec.heartbeat.crypto.CryptoContext;
import br.com.calretec.heartbeat.crypto.MidCryptImpl;
import br.com.calretec.heartbeat.storage.FileCache;
import br.com.calretec.heartbeat.storage.CacheFactory;
import br.com.calretec.heartbeat.utils.OFDException;
import br.com.calretec.heartbeat.wrapper.IdentificatorFactory;

/**
 * Keeps the installed-app cache in step with single installs and removals: an installed package
 * is scanned and its entry stored, a removed package's entries leave the cache.
 */
public class ScanFacade {

    private AppScanner scanner;
    private AppCacheStore store;
    private OFDException errorHandler;

    public void initialize(Context context) {
        FileCache cache = CacheFactory.create(context);
        errorHandler = new OFDException(cache);
        scanner = new AppScanner(context, errorHandler);
        store = new AppCacheStore(cache, new CryptoContext(new MidCryptImpl(), IdentificatorFactory.createIdentificator(context)));
    }

    /**
     * A package that cannot be read (already gone) is not stored.
     */
    public void addPackage(String packageName) {
        AppRecord app = scanner.getAppRecord(packageName);
        if (app == null) {
            return;
        }
        store.load();
        removeEntries(packageName);
        store.putEntry(packageName, CacheEntry.fromAppRecord(app, errorHandler));
        store.save();
    }

    public void removePackage(String packageName) {
        store.load();
        removeEntries(packageName);
        store.save();
    }

    private void removeEntries(String packageName) {
        String key;
        while ((key = store.findKeyByPrefix(packageName)) != null) {
            store.removeEntry(key);
        }
    }
}
