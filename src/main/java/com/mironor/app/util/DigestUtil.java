/*
 * Computes an MD5 digest of a string and returns it as 32 lowercase hex characters; the hex
 * conversion is shared through toHexChars. A null input gives null.
 */
package com.mironor.app.util;

import java.security.MessageDigest;

public class DigestUtil {

    /**
     * 16进制字符
     */
    private static final char[] HEX_DIGITS = {'0', '1', '2', '3', '4', '5',
            '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};

    /**
     * Throwing here blocks instances even through reflection.
     */
    private DigestUtil() {
        throw new AssertionError();
    }

    public static String md5(String originText) {
        if (null == originText) {
            return null;
        }
        try {
            MessageDigest alg = MessageDigest.getInstance("MD5");
            // getBytes uses the platform default charset, so non-ASCII input hashes per that
            // charset.
            alg.update(originText.getBytes());
            return new String(toHexChars(alg.digest()));
        } catch (Exception e) {
            // Wraps any failure, such as a missing algorithm, as an unchecked exception.
            throw new RuntimeException(e);
        }
    }

    /**
     * 将byte数组转为16进制字符
     */
    protected static char[] toHexChars(byte[] bytes) {
        int l = bytes.length;
        // Two output characters per byte.
        char[] out = new char[l << 1];
        for (int i = 0, j = 0; i < l; i++) {
            // Masking before the unsigned shift keeps negative bytes in range: byte 0xAB (-85)
            // gives 0xA0 >>> 4 = 10, so 'a', then 0x0B gives 'b'.
            out[j++] = HEX_DIGITS[(0xF0 & bytes[i]) >>> 4];
            out[j++] = HEX_DIGITS[0x0F & bytes[i]];
        }
        return out;
    }
}
