package br.com.calretec.heartbeat.crypto;

/**
 * Deterministic encryption keyed by a salt text (the device identity), so that an encrypted
 * preference key can be computed again to look its entry up.
 */
public interface MidCrypt {

    byte[] encryptToBytes(String data, String salt);

    /**
     * Decrypts what encryptToBytes produced with the same salt.
     */
    byte[] cipherBytes(byte[] data, String salt);

    /**
     * Encrypts a payload for the server with a key made from the device identity and the
     * heartbeat token.
     */
    String encryptTriple(String identity, String payload, String token);
}
