package br.com.calretec.heartbeat.device2;

import android.text.TextUtils;

import br.com.calretec.heartbeat.utils.Digests;
import br.com.calretec.heartbeat.utils.OFDException;

import java.io.FileInputStream;
import java.io.InputStream;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Digests of an installed app: of its APK file, and of its signing certificates. A file that
 * cannot be read is reported to errorHandler and gives null.
 */
public class CertDigestReporter {

    private final OFDException errorHandler;

    public CertDigestReporter(OFDException errorHandler) {
        this.errorHandler = errorHandler;
    }

    public String md5OfFile(String path) {
        return digestOfFile("MD5", path);
    }

    public String sha256OfFile(String path) {
        return digestOfFile("SHA-256", path);
    }

    /**
     * The certificates' SHA-256 hex digests, in order and joined by ",", under "s2" (the key
     * AppCacheMap takes its suffix from); null when there are none.
     */
    public Object getCertificateInfo(List<byte[]> certificates) {
        if (certificates == null || certificates.isEmpty()) {
            return null;
        }
        Digests digests = new Digests();
        List<String> hashes = new ArrayList<>();
        for (byte[] certificate : certificates) {
            hashes.add(digests.sha256Hex(certificate));
        }
        Map<String, Object> info = new HashMap<>();
        info.put("s2", TextUtils.join(",", hashes));
        return info;
    }

    private String digestOfFile(String algorithm, String path) {
        try (InputStream in = new FileInputStream(path)) {
            MessageDigest digest = MessageDigest.getInstance(algorithm);
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) > 0) {
                digest.update(buffer, 0, read);
            }
            return Digests.toHex(digest.digest());
        } catch (Exception e) {
            errorHandler.report(e, "072");
            return null;
        }
    }
}
