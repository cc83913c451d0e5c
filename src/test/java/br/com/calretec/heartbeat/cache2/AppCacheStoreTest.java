package br.com.calretec.heartbeat.cache2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import br.com.calretec.heartbeat.crypto.CryptoContext;
import br.com.calretec.heartbeat.crypto.MidCryptImpl;
import br.com.calretec.heartbeat.storage.CacheFactory;
import br.com.calretec.heartbeat.storage.FileCache;
import br.com.calretec.heartbeat.wrapper.IdentificatorFactory;

import java.nio.charset.StandardCharsets;
import java.util.Date;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppCacheStoreTest {

    @Test
    public void storesEntriesEncryptedAndReadsThemBack() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        FileCache files = CacheFactory.create(context);
        CryptoContext crypto = new CryptoContext(new MidCryptImpl(), IdentificatorFactory.createIdentificator(context));
        AppCacheStore store = new AppCacheStore(files, crypto);
        store.load();
        Date installed = new Date(1_600_000_000_000L);
        CacheEntry entry = new CacheEntry("md5", "sha", installed, new Date(), installed, Map.of("s2", "ab12"), "", false, "Banco");
        entry.setName("false");
        entry.setOrigin("true");
        entry.setWarning("false");
        store.putEntry("com.example.bank", entry);
        store.save();

        String stored = new String(files.loadEncryptedIndexed("protector_app_cache_v2"), StandardCharsets.ISO_8859_1);
        assertFalse(stored.contains("com.example.bank"));

        AppCacheStore reloaded = new AppCacheStore(files, crypto);
        reloaded.load();
        assertEquals("com.example.bank.ab12", reloaded.findKeyByPrefix("com.example.bank"));
        assertEquals(entry, reloaded.getEntry("com.example.bank.ab12"));
        assertTrue(reloaded.matchesEntry("com.example.bank.ab12", "false", "true", "false"));
    }
}
