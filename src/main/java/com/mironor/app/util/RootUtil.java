/*
 * Looks for an su file at a fixed list of paths; it only checks that the files exist and never
 * runs them.
 */
package com.mironor.app.util;

import java.io.File;

public class RootUtil {

    private static final String[] SU_PATHS = {"/system/bin/su", "/system/xbin/su", "/sbin/su",
            "/system/sd/xbin/su", "/system/bin/failsafe/su", "/data/local/su", "/data/local/bin/su",
            "/data/local/xbin/su", "/su/bin/su"};

    /** True when an su binary is found on the device. */
    public static boolean isRooted() {
        for (String path : SU_PATHS) {
            // Stops at the first path that exists.
            if (new File(path).exists()) {
                return true;
            }
        }
        return false;
    }
}
