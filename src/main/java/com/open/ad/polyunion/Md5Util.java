/*
 * Hashes text to MD5 and returns it as lowercase hex.
 */
package com.open.ad.polyunion;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

public class Md5Util {
    /**
     * String.valueOf lets null hash as the text "null". %032x pads leading zeros to 32 digits, and
     * BigInteger(1, d) keeps the value positive. Checked exceptions are rethrown as
     * IllegalStateException.
     */
    public static String md5(String s) {
        try {
            byte[] d = MessageDigest.getInstance("MD5").digest(String.valueOf(s).getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, d));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
