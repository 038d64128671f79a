/*
 * Hashes and checks passwords in the portable format. HashPassword builds a setting from the cost
 * and six random bytes, and cryptPrivate runs the salted MD5 rounds that setting names.
 * CheckPassword reruns cryptPrivate with a stored hash as the setting and compares the whole
 * strings. encode64 writes both the salt and the checksum.
 */
package cn.ralverel.minespacex.utils.secure.PHPass;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;

/**
 * The phpass portable hash: "$P$", one cost character, an 8-character salt and a 22-character
 * checksum of iterated MD5, all in the "./0-9A-Za-z" alphabet.
 */
public class PHPass {
    private static final String itoa64 = "./0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz";
    private final int iterationCountLog2;
    private final SecureRandom randomGen = new SecureRandom();

    public PHPass(int iterationCountLog2) {
        // Costs outside 4..31 fall back to 8.
        if (iterationCountLog2 < 4 || iterationCountLog2 > 31) {
            iterationCountLog2 = 8;
        }
        this.iterationCountLog2 = iterationCountLog2;
    }

    /**
     * Packs each three bytes into four characters, low six bits first; a last group of one or two
     * bytes gives two or three characters, so 6 bytes give 8 characters and 16 bytes give 5*4+2 =
     * 22.
     */
    private String encode64(byte[] input, int count) {
        StringBuilder output = new StringBuilder();
        int i = 0;
        do {
            int value = input[i++] & 0xff;
            output.append(itoa64.charAt(value & 0x3f));
            if (i < count) {
                value |= (input[i] & 0xff) << 8;
            }
            output.append(itoa64.charAt((value >> 6) & 0x3f));
            if (i++ >= count) {
                break;
            }
            if (i < count) {
                value |= (input[i] & 0xff) << 16;
            }
            output.append(itoa64.charAt((value >> 12) & 0x3f));
            if (i++ >= count) {
                break;
            }
            output.append(itoa64.charAt((value >> 18) & 0x3f));
        } while (i < count);
        return output.toString();
    }

    private String cryptPrivate(String password, String setting) {
        // When the setting itself starts with "*0", the failure result becomes "*1", so a failure
        // never equals the setting and CheckPassword then returns false.
        String output = "*0";
        if (setting.startsWith(output)) {
            output = "*1";
        }
        if (!setting.startsWith("$P$") && !setting.startsWith("$H$")) {
            return output;
        }
        // The 12 characters are the prefix, the cost character and the 8-character salt; nothing
        // after them is read, so a full stored hash works as a setting.
        if (setting.length() < 12) {
            return output;
        }
        int countLog2 = itoa64.indexOf(setting.charAt(3));
        if (countLog2 < 7 || countLog2 > 30) {
            return output;
        }
        int count = 1 << countLog2;
        String salt = setting.substring(4, 12);
        try {
            MessageDigest md5 = MessageDigest.getInstance("MD5");
            byte[] pass = password.getBytes(StandardCharsets.UTF_8);
            md5.update(salt.getBytes(StandardCharsets.UTF_8));
            md5.update(pass);
            byte[] hash = md5.digest();
            // Runs exactly count times after the first salt-plus-password digest; digest() resets
            // the MessageDigest, so the same instance serves every round.
            do {
                md5.update(hash);
                md5.update(pass);
                hash = md5.digest();
            } while (--count > 0);
            return setting.substring(0, 12) + encode64(hash, 16);
        } catch (NoSuchAlgorithmException e) {
            return output;
        }
    }

    public String HashPassword(String password) {
        byte[] random = new byte[6];
        randomGen.nextBytes(random);
        // The cost character sits at index iterationCountLog2 + 5, capped at 30: the default 8
        // gives index 13, so 2^13 rounds, which is always inside the 7..30 that cryptPrivate
        // accepts.
        String setting = "$P$" + itoa64.charAt(Math.min(iterationCountLog2 + 5, 30)) + encode64(random, 6);
        String hash = cryptPrivate(password, setting);
        // A good hash is 12 setting characters plus 22 checksum characters; any other length is a
        // failure marker.
        return hash.length() == 34 ? hash : "*";
    }

    public boolean CheckPassword(String password, String storedHash) {
        return cryptPrivate(password, storedHash).equals(storedHash);
    }
}
