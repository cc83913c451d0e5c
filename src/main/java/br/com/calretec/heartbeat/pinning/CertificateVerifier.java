/*
 * Connects to a host over HTTPS and compares the SHA-1 fingerprint of each certificate in the
 * server's chain with a pinned list. A match anywhere in the chain ends the check without a
 * callback. Otherwise the callback gets a CertCheckResult listing every computed fingerprint.
 * Connection failures set a code instead: 23 for a malformed URL, 25 for an unverified peer and 24
 * for other I/O errors. The current result lives in a field, so overlapping calls on one instance
 * share and overwrite it.
 */
package br.com.calretec.heartbeat.pinning;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.cert.Certificate;
import java.security.cert.CertificateEncodingException;
import java.security.cert.X509Certificate;
import java.util.List;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLPeerUnverifiedException;

public class CertificateVerifier {
    private CertCheckResult result;

    private String fingerprintOf(X509Certificate x509Certificate) throws NoSuchAlgorithmException, CertificateEncodingException {
        MessageDigest md = MessageDigest.getInstance("SHA-1");
        md.update(x509Certificate.getEncoded());
        // The output is uppercase hex with no separators, so pinned fingerprints must use the same
        // form to match; for example, bytes 0x0A and 0xFF give "0AFF".
        return toHex(md.digest()).toUpperCase();
    }

    private String toHex(byte[] bytes) {
        char[] digit = "0123456789ABCDEF".toCharArray();
        char[] result = new char[2 * bytes.length];
        for (int i = 0; i < bytes.length; i++) {
            // Masking turns a negative byte such as -1 into 255, whose nibbles 15 and 15 give
            // "FF".
            int v = bytes[i] & 0xFF;
            result[2 * i] = digit[v >>> 4];
            result[2 * i + 1] = digit[v & 0x0F];
        }
        return new String(result);
    }

    private void checkChain(Certificate[] chain, List<String> validFingerprints, CertificateCallback callback) {
        for (Certificate v : chain) {
            if (v instanceof X509Certificate) {
                X509Certificate x509Certificate = (X509Certificate) v;
                try {
                    String fingerprint = fingerprintOf(x509Certificate);
                    // A single matching certificate, leaf or intermediate, counts as a pass and
                    // returns before the callback.
                    if (validFingerprints.contains(fingerprint)) return;
                    result.addFingerprint(fingerprint);
                } catch (NoSuchAlgorithmException | CertificateEncodingException e) {
                    // certificates that cannot be hashed are skipped
                }
            }
        }
        callback.onVerified(result);
    }

    public void verify(String host, List<String> fingerprints, int timeoutMillis, CertificateCallback callback) {
        result = new CertCheckResult();
        result.setHost(host);
        try {
            HttpsURLConnection urlConnection = (HttpsURLConnection) new URL(host).openConnection();
            try {
                // Only the read timeout comes from the configuration; the connect timeout is left
                // as the connection's default.
                urlConnection.setReadTimeout(timeoutMillis);
                urlConnection.connect();
                Certificate[] chain = urlConnection.getServerCertificates();
                checkChain(chain, fingerprints, callback);
            } finally {
                urlConnection.disconnect();
            }
            // Returning here stops the failure callback below from firing after the chain check
            // has finished.
            return;
        } catch (MalformedURLException e) {
            result.setCode(23);
        } catch (SSLPeerUnverifiedException e) {
            result.setCode(25);
        } catch (IOException e) {
            result.setCode(24);
        }
        callback.onVerified(result);

    }

    public interface CertificateCallback {
        void onVerified(CertCheckResult certCheckResult);
    }
}
