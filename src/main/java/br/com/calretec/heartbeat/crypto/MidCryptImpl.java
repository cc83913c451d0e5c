package br.com.calretec.heartbeat.crypto;

import android.util.Base64;

import br.com.calretec.heartbeat.utils.Digests;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.SecureRandom;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Crypto of the SDK, on standard JDK ciphers.
 * <ul>
 * <li>Server payloads: AES/GCM with the Base64 key text from the server config; the result is
 * the Base64 text of a 12-byte IV followed by the ciphertext. decryptString encrypts a request
 * body with the encryption key, decryptWithKey opens a response with the decryption key; encryptTriple seals a payload with a key
 * made from the device identity and the heartbeat token.</li>
 * <li>Preference entries (MidCrypt): AES/CBC with a key and IV derived from the salt, so equal
 * input and salt give equal bytes.</li>
 * <li>hashBytes and encryptMid1: SHA-256 hex of the user parameters, the storage key of the
 * token data; both give the same text for the same input.</li>
 * </ul>
 */
public class MidCryptImpl implements MidCrypt {

    private static final int IV_LENGTH = 12;
    private static final int TAG_BITS = 128;

    private final Digests digests = new Digests();

    public String hashBytes(byte[] data) {
        return Digests.toHex(digests.sha256(data));
    }

    public String encryptMid1(byte[] data) {
        return hashBytes(data);
    }

    public String decryptString(String plainText, String key) {
        try {
            byte[] iv = new byte[IV_LENGTH];
            new SecureRandom().nextBytes(iv);
            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            cipher.init(Cipher.ENCRYPT_MODE, serverKey(key), new GCMParameterSpec(TAG_BITS, iv));
            byte[] sealed = cipher.doFinal(plainText.getBytes(StandardCharsets.UTF_8));
            byte[] out = new byte[IV_LENGTH + sealed.length];
            System.arraycopy(iv, 0, out, 0, IV_LENGTH);
            System.arraycopy(sealed, 0, out, IV_LENGTH, sealed.length);
            return Base64.encodeToString(out, Base64.NO_WRAP);
        } catch (GeneralSecurityException e) {
            throw new IllegalArgumentException(e);
        }
    }

    public String decryptWithKey(String cipherText, String key) {
        try {
            byte[] in = Base64.decode(cipherText, Base64.NO_WRAP);
            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            cipher.init(Cipher.DECRYPT_MODE, serverKey(key), new GCMParameterSpec(TAG_BITS, in, 0, IV_LENGTH));
            return new String(cipher.doFinal(in, IV_LENGTH, in.length - IV_LENGTH), StandardCharsets.UTF_8);
        } catch (GeneralSecurityException e) {
            throw new IllegalArgumentException(e);
        }
    }

    @Override
    public byte[] encryptToBytes(String data, String salt) {
        return saltCipher(Cipher.ENCRYPT_MODE, data.getBytes(StandardCharsets.UTF_8), salt);
    }

    @Override
    public byte[] cipherBytes(byte[] data, String salt) {
        return saltCipher(Cipher.DECRYPT_MODE, data, salt);
    }

    /**
     * AES/GCM keyed by the SHA-256 of identity + token; the result has decryptString's form.
     */
    @Override
    public String encryptTriple(String identity, String payload, String token) {
        byte[] key = digests.sha256((identity + token).getBytes(StandardCharsets.UTF_8));
        return decryptString(payload, Base64.encodeToString(key, Base64.NO_WRAP));
    }

    private byte[] saltCipher(int mode, byte[] data, String salt) {
        try {
            byte[] material = digests.sha256(salt.getBytes(StandardCharsets.UTF_8));
            byte[] iv = Arrays.copyOf(digests.sha256(material), 16);
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(mode, new SecretKeySpec(material, "AES"), new IvParameterSpec(iv));
            return cipher.doFinal(data);
        } catch (GeneralSecurityException e) {
            throw new IllegalArgumentException(e);
        }
    }

    private SecretKeySpec serverKey(String key) {
        return new SecretKeySpec(Base64.decode(key, Base64.NO_WRAP), "AES");
    }
}
