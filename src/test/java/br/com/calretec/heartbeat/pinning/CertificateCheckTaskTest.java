package br.com.calretec.heartbeat.pinning;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Context;

import br.com.calretec.heartbeat.storage.FileCache;
import br.com.calretec.heartbeat.storage.FileStore;
import br.com.calretec.heartbeat.utils.DefaultIdentifierSource;
import br.com.calretec.heartbeat.utils.IdentifierSource;
import br.com.calretec.heartbeat.utils.OFDException;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CertificateCheckTaskTest {

    private static final String HOST = "https://service.example/";

    @Test
    public void reportsTheChainOfAHostWhosePinDiffersAndNothingOnceItsPinMatches() throws Exception {
        List<CertCheckResult> reported = check("00".repeat(20));

        assertEquals(1, reported.size());
        assertEquals(HOST, reported.get(0).getHost());
        assertFalse(reported.get(0).hasCode());
        String fingerprint = reported.get(0).getFingerprints().get(0);
        assertEquals(40, fingerprint.length());

        assertEquals(0, check(fingerprint).size());
    }

    /** Runs the check of HOST (the backend stand-in) pinned to one fingerprint, check enabled. */
    private List<CertCheckResult> check(String pin) throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        IdentifierSource ids = new DefaultIdentifierSource();
        final String pinnedHosts = new JSONObject().put(HOST, new JSONArray().put(pin)).toString();
        FileCache cache = new FileCache(new FileStore(context), ids) {
            @Override
            public String getStoreName() {
                return pinnedHosts;
            }
        };
        cache.setEncryptedBlob(new JSONObject().put(ids.get(9), true).toString().getBytes(StandardCharsets.UTF_8));
        List<CertCheckResult> reported = new ArrayList<>();
        CertificateCheckTask task = new CertificateCheckTask(Runnable::run, cache, new CertificateVerifier(),
                new HostFingerprintParser(), new OFDException(cache));
        task.setCallback(reported::addAll);
        task.dispatch();
        return reported;
    }
}
