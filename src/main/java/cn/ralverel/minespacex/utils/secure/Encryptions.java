/*
 * Hashes a string with MD5 or SHA-1 through one shared helper that digests the UTF-8 bytes and
 * writes each digest byte as two hex digits, so MD5 gives 32 characters and SHA-1 gives 40.
 */
package cn.ralverel.minespacex.utils.secure;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Digests of a string's UTF-8 bytes as lower-case hex.
 */
public class Encryptions {
    public static String MD5_Encrypt(String text) {
        return digest("MD5", text);
    }

    public static String SHA1_Encrypt(String text) {
        return digest("SHA-1", text);
    }

    private static String digest(String algorithm, String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance(algorithm).digest(text.getBytes(StandardCharsets.UTF_8))) {
                // b & 0xff turns the signed byte into 0..255, so byte -1 is written as ff.
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
