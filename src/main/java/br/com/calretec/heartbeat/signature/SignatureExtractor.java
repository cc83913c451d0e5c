/*
 * Contract for getting signatures, deriving a hash and encoded forms for each one, and testing a
 * set of signatures against reference hashes.
 */
package br.com.calretec.heartbeat.signature;

import android.content.pm.Signature;

import java.util.List;

public interface SignatureExtractor {
    Signature[] getSignatures();

    String encodeHash(Signature signature);
    String encodeName(Signature signature);
    String hashOf(Signature signature);

    boolean matches(Signature[] signatures, List<String> refHashes);
}
