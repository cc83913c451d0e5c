/*
 * Computes time-based one-time codes with HMAC-SHA1 and dynamic truncation, in the TOTP style.
 * generateCode divides a time in seconds by the step to get a counter and encodes it as 8
 * big-endian bytes. It MACs those bytes with the secret decoded from base-32 or base-64, then
 * reduces the truncated 31-bit value to the requested number of decimal digits, left-padded with
 * zeros. The hex, HMAC and base-32 helpers are self-contained and keep no state between calls.
 */
package br.com.calretec.heartbeat.token;

import android.util.Base64;

import java.math.BigInteger;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public class TotpGenerator {

    /**
     * Divisors indexed by digit count, so codes can have at most 8 digits; a larger count indexes
     * past the end and throws.
     */
    private static final int[] powersOfTen = { 1, 10, 100, 1000, 10000,
            100000, 1000000, 10000000, 100000000 };

    /**
     * Uses the Android platform decoder with default flags.
     */
    private byte[] decodeBase64(String str) {
        return android.util.Base64.decode(str, Base64.DEFAULT);
    }

    /**
     * Prefixing "10" gives a nonzero first nibble, so toByteArray keeps the input's leading zero
     * bytes and adds exactly one byte, which is dropped. For example, "0000000000000001" becomes
     * 0x10, seven zero bytes and 0x01, leaving the 8 counter bytes. The input needs an even number
     * of hex digits for the result to line up.
     */
    public static byte[] hexToBytes(String hex) {
        BigInteger bigInteger = new BigInteger("10" + hex, 16);
        byte[] bts = bigInteger.toByteArray();
        byte[] head = new byte[bts.length-1];
        for (int i = 0, j = head.length; i < j; i++) {
            head[i]=bts[i+1];
        }
        return head;
    }

    public String generateCode(String keyString, long t, int digits, int timeStep, boolean base32)
            throws NoSuchAlgorithmException, InvalidKeyException {
        // Rejects a zero step, a zero digit count, or a null or blank key before any decoding.
        if (timeStep == 0 || digits == 0 || keyString == null
                || keyString.trim().isEmpty()) {
            throw new IllegalArgumentException();
        }
        // Whole steps in t: with t = 59 and a 30-second step the counter is 1, hex "1".
        String steps = Long.toHexString(t / timeStep);
        byte[] key = base32 ? decodeBase32(keyString) : decodeBase64(keyString);
        // Left-pads to 16 hex digits, that is 8 bytes, giving hexToBytes the even length it needs.
        while (steps.length() < 16) {
            steps = "0" + steps;
        }

        byte[] msg = hexToBytes(steps);

        byte[] hash = computeHmac("HmacSHA1", key, msg);

        // The low nibble of the last MAC byte picks a start from 0 to 15; with the 20-byte SHA-1
        // MAC, offset + 3 stays in bounds.
        int offset = hash[hash.length - 1] & 0xf;

        // Four bytes from the offset form a big-endian int with the top bit masked off, so binary
        // and the remainder below are never negative.
        int binary = ((hash[offset] & 0x7f) << 24)
                | ((hash[offset + 1] & 0xff) << 16)
                | ((hash[offset + 2] & 0xff) << 8) | (hash[offset + 3] & 0xff);

        // For example, binary 1284755224 with 6 digits gives 1284755224 % 1000000 = 755224.
        int otp = binary % powersOfTen[digits];

        String result = Integer.toString(otp);
        // Zero-pads a short remainder to the requested length: 42 with 6 digits becomes "000042".
        while (result.length() < digits) {
            result = "0" + result;
        }
        return result;
    }

    public static byte[] computeHmac(final String hashAlg, final byte[] key, final byte[] message)
            throws NoSuchAlgorithmException, InvalidKeyException {
        // An unknown algorithm name throws NoSuchAlgorithmException, which is passed up to
        // generateCode's caller.
        final Mac mac = Mac.getInstance(hashAlg);
        final SecretKeySpec macKey = new SecretKeySpec(key, "RAW");
        mac.init(macKey);
        return mac.doFinal(message);
    }

    /**
     * Decodes base-32, letters in either case and then the digits 2 to 7, five bits per character
     * into base32Alphabet, which holds the output bytes. phase tracks how many bits of curbyte are
     * filled, and a byte is written whenever eight bits are complete.
     */
    public byte[] decodeBase32(String str) {
        int i;
        int phase = 0;
        int curbyte = 0;
        boolean padded = false;
        byte[] base32Alphabet;
        int digit;
        int offset = 0;
        // Upper bound on output bytes, including a leftover partial byte: 16 characters give
        // (80 + 7) / 8 = 10.
        int size = (str.length() * 5 + 7)/8;
        base32Alphabet = new byte[size];
        i = 0;
        while (i < str.length()) {
            digit = str.charAt(i);
            if (digit >= 'a' && digit <= 'z') {
                digit -= (char) ('a');
            } else if (digit >= 'A' && digit <= 'Z') {
                digit -= (char) ('A');
            } else if (digit >= '2' && digit <= '7') {
                // Digits 2 to 7 map to 26 to 31, after the letters' 0 to 25.
                digit -= (char) ('2');
                digit += 26;
            } else if (digit == '=') {
                // no more base-32 digits; the pending partial byte is dropped
                padded = true;
                break;
            } else {
                // Any other character, including spaces and hyphens, aborts the decode.
                throw new IllegalArgumentException(
                        "Invalid base-32 character: " + (char) digit);
            }

            // Eight characters, 40 bits, yield exactly 5 bytes and bring phase back to 0. For
            // "ME", M = 12 sets curbyte to 12 << 3 = 96. Then E = 4 adds 4 >> 2 = 1, writes 97,
            // and keeps (4 & 3) << 6 = 0 as the start of the next byte.
            switch (phase) {
                case 0:
                    curbyte = digit << 3;
                    phase = 1;
                    break;
                case 1:
                    curbyte |= digit >> 2;
                    ++offset;
                    base32Alphabet[offset - 1] = (byte) curbyte;
                    curbyte = (digit & 0x03) << 6;
                    phase = 2;
                    break;
                case 2:
                    curbyte |= digit << 1;
                    phase = 3;
                    break;
                case 3:
                    curbyte |= digit >> 4;
                    ++offset;
                    base32Alphabet[offset - 1] = (byte) curbyte;
                    curbyte = (digit & 0x0f) << 4;
                    phase = 4;
                    break;
                case 4:
                    curbyte |= digit >> 1;
                    ++offset;
                    base32Alphabet[offset - 1] = (byte) curbyte;
                    curbyte = (digit & 0x01) << 7;
                    phase = 5;
                    break;
                case 5:
                    curbyte |= digit << 2;
                    phase = 6;
                    break;
                case 6:
                    curbyte |= digit >> 3;
                    ++offset;
                    base32Alphabet[offset - 1] = (byte) curbyte;
                    curbyte = (digit & 0x07) << 5;
                    phase = 7;
                    break;
                case 7:
                    curbyte |= digit;
                    ++offset;
                    base32Alphabet[offset - 1] = (byte) curbyte;
                    phase = 0;
                    break;
                default:
                    break;
            }
            ++i;
        }
        // Without padding, an unfinished byte is still written with its low bits zero; for "ME"
        // the phase here is 2, so a 0 is appended and the result is {97, 0}.
        if (phase != 0 && !padded) {
            ++offset;
            base32Alphabet[offset - 1] = (byte) curbyte;
        }
        // Trims the buffer when fewer bytes were written than the upper bound, as happens after
        // padding.
        return (offset == base32Alphabet.length) ? base32Alphabet : Arrays.copyOf(base32Alphabet, offset);
    }

}
