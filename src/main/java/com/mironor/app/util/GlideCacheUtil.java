/*
 * Holds one shared instance whose clearCache empties both of Glide's caches for the app.
 */
package com.mironor.app.util;

import android.content.Context;

import com.bumptech.glide.Glide;

public class GlideCacheUtil {

    private static final GlideCacheUtil INSTANCE = new GlideCacheUtil();

    public static GlideCacheUtil getInstance() {
        return INSTANCE;
    }

    /** Clears Glide's memory cache here (main thread) and its disk cache on a worker thread. */
    public void clearCache(Context context) {
        final Glide glide = Glide.get(context);
        glide.clearMemory();
        // Glide requires clearMemory on the main thread and clearDiskCache off it, so the disk
        // clear gets its own thread, and clearCache returns before that clear ends.
        new Thread(new Runnable() {
            @Override
            public void run() {
                glide.clearDiskCache();
            }
        }).start();
    }
}
