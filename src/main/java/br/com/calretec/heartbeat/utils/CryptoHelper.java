package br.com.calretec.heartbeat.utils;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import javax.crypto.spec.GCMParameterSpec;

/**
 * Seals data for a server that holds the private half of an RSA key pair, given as the Base64
 * text of the X.509 public key. A fresh AES-256 key encrypts the data (AES/GCM, 12-byte IV) and
 * the public key encrypts that AES key (RSA/OAEP with SHA-1). The result is the RSA block, the
 * IV, then the ciphertext.
 */
public class CryptoHelper {

    /**
     * Seals bytes (its caller's name for it; the voice sample is encrypted with it).
     */
    public byte[] decryptBytes(byte[] data, String publicKey) {
        try {
            KeyGenerator generator = KeyGenerator.getInstance("AES");
            generator.init(256);
            SecretKey key = generator.generateKey();
            byte[] iv = new byte[12];
            new SecureRandom().nextBytes(iv);

            Cipher rsa = Cipher.getInstance("RSA/ECB/OAEPWithSHA-1AndMGF1Padding");
            rsa.init(Cipher.ENCRYPT_MODE, readPublicKey(publicKey));
            byte[] sealedKey = rsa.doFinal(key.getEncoded());

            Cipher aes = Cipher.getInstance("AES/GCM/NoPadding");
            aes.init(Cipher.ENCRYPT_MODE, key, new GCMParameterSpec(128, iv));
            byte[] sealed = aes.doFinal(data);

            byte[] out = new byte[sealedKey.length + iv.length + sealed.length];
            System.arraycopy(sealedKey, 0, out, 0, sealedKey.length);
            System.arraycopy(iv, 0, out, sealedKey.length, iv.length);
            System.arraycopy(sealed, 0, out, sealedKey.length + iv.length, sealed.length);
            return out;
        } catch (GeneralSecurityException e) {
            throw new IllegalArgumentException(e);
        }
    }

    /**
     * The UTF-8 text sealed as decryptBytes does, as Base64 text.
     */
    public String encryptText(String text, String publicKey) {
        return Base64.encodeToString(decryptBytes(text.getBytes(StandardCharsets.UTF_8), publicKey), Base64.NO_WRAP);
    }

    private PublicKey readPublicKey(String publicKey) throws GeneralSecurityException {
        return KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(Base64.decode(publicKey, Base64.NO_WRAP)));
    }
}
