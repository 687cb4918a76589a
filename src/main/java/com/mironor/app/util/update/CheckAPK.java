/*
 * check tests its two inputs in order, then compares the given checksum with fileMd5's result,
 * which streams the file through MessageDigest.
 */
package com.mironor.app.util.update;

import android.content.Context;
import android.text.TextUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.math.BigInteger;
import java.security.MessageDigest;

/**
 * Checks a downloaded apk against the MD5 the update answer gave.
 */
public class CheckAPK {

    /** "SAVE_PATH_ISEMPTY", "MD5_ISEMPTY", "MD5_ERROR" or "PASS". */
    public static String check(String path, String md5, Context context) {
        if (TextUtils.isEmpty(path)) {
            return "SAVE_PATH_ISEMPTY";
        }
        if (TextUtils.isEmpty(md5)) {
            return "MD5_ISEMPTY";
        }
        String fileMd5 = fileMd5(new File(path));
        // equalsIgnoreCase lets an upper-case checksum match; the null returned for an unreadable
        // file never matches, so that case gives MD5_ERROR.
        return md5.equalsIgnoreCase(fileMd5) ? "PASS" : "MD5_ERROR";
    }

    /** Lower-case hex MD5 of the file, or null when it cannot be read. */
    private static String fileMd5(File file) {
        InputStream in = null;
        try {
            in = new FileInputStream(file);
            MessageDigest digest = MessageDigest.getInstance("MD5");
            // Reads 8 KB at a time, so the file is never held in memory as a whole.
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                digest.update(buffer, 0, len);
            }
            // BigInteger(1, …) reads the digest as positive and %032x pads with leading zeros, so
            // a digest whose first byte is zero still gives 32 hex digits.
            return String.format("%032x", new BigInteger(1, digest.digest()));
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            // Closed in finally on both the success and failure paths; an error while closing is
            // ignored.
            if (in != null) {
                try {
                    in.close();
                } catch (Exception ignored) {
                }
            }
        }
    }
}
