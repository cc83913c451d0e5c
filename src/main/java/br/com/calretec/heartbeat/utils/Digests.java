package br.com.calretec.heartbeat.utils;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Hash helpers.
 */
public class Digests {

    public byte[] sha256(byte[] data) {
        return digest("SHA-256", data);
    }

    public String sha256Hex(byte[] data) {
        return toHex(sha256(data));
    }

    public String md5Hex(byte[] data) {
        return toHex(digest("MD5", data));
    }

    private byte[] digest(String algorithm, byte[] data) {
        try {
            return MessageDigest.getInstance(algorithm).digest(data);
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    public static String toHex(byte[] bytes) {
        StringBuilder builder = new StringBuilder();
        for (byte b : bytes) {
            builder.append(String.format("%02x", b & 0xff));
        }
        return builder.toString();
    }
}
