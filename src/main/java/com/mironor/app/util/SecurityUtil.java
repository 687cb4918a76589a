/*
 * Hashes a string by applying one message digest three times in a row and printing the final
 * digest as uppercase hex. If that fails, it falls back to DigestUtil.md5.
 */
package com.mironor.app.util;

import java.security.MessageDigest;

import javax.crypto.spec.IvParameterSpec;

public class SecurityUtil {

    private static byte[] reservedBytes1 = new byte[0];
    private static byte[] reservedBytes2 = new byte[0];
    private static byte[] reservedBytes3 = new byte[0];
    private static byte[] reservedBytes4 = new byte[0];
    private static byte[] reservedBytes5 = new byte[0];
    private static byte[] reservedBytes6 = new byte[0];
    private static byte[] reservedBytes7 = new byte[0];
    private static byte[] reservedBytes8 = new byte[0];
    private static byte[] reservedBytes9 = new byte[0];
    private static IvParameterSpec ivSpec = new IvParameterSpec(FormatUtil.ivBytes);

    public static String hashString(String s) {
        // This flag is set to true on every call, before any hashing happens.
        ConfigUtil.putBoolean("is_new_user", true);
        String hashCode = null;
        try {

            MessageDigest messageDigest = MessageDigest.getInstance(FormatUtil.getDigestAlgorithm());
            // getBytes uses the platform default charset, so non-ASCII input can hash differently
            // on devices with different defaults.
            byte[] plaintext = s.getBytes();

            int digestCount = 3;
            byte[] bytes = null;

            // Each round digests the output of the round before, so the result is
            // digest(digest(digest(s))).
            for (int i = 0; i < digestCount; i++) {
                messageDigest.update(plaintext);
                bytes = messageDigest.digest();
                plaintext = bytes;
            }

            hashCode = bytesToHex(bytes);


        } catch (Exception e) {
            e.printStackTrace();
            // Any exception, such as an unknown algorithm name, leads to DigestUtil.md5 of the
            // original string.
            hashCode = DigestUtil.md5(s);
        }

        return hashCode;
    }

    public static String bytesToHex(byte[] data) {
        StringBuffer buf = new StringBuffer();
        for (int i = 0; i < data.length; i++) {
            // Masking with 0xFF turns the signed byte into 0–255, and a single hex digit gets a
            // leading zero. For example, byte -1 gives "FF", and byte 10 gives "a", which becomes
            // "0A".
            String tmp = Integer.toHexString(data[i] & 0xFF);
            if (tmp.length() == 1) {
                tmp = "0" + tmp;
            }
            buf.append(tmp.toUpperCase());
        }

        return buf.toString();
    }
    

}
