package br.com.calretec.heartbeat.crypto;

import br.com.calretec.heartbeat.wrapper.Identificator;

import java.nio.charset.StandardCharsets;

/**
 * Encrypts the SDK's cached documents with a key bound to this device: MidCrypt salted with the
 * device identity (mid1 + mid2), as the SDK's preferences are.
 */
public class CryptoContext {

    private final MidCrypt crypt;
    private final Identificator identity;

    public CryptoContext(MidCrypt crypt, Identificator identity) {
        this.crypt = crypt;
        this.identity = identity;
    }

    public byte[] encryptToBytes(String text) {
        return crypt.encryptToBytes(text, salt());
    }

    public String decryptToString(byte[] data) {
        return new String(crypt.cipherBytes(data, salt()), StandardCharsets.UTF_8);
    }

    private String salt() {
        return identity.getDigest1() + identity.getDigest2();
    }
}
