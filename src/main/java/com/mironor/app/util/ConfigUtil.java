package com.mironor.app.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * Static settings store over the "config" preferences file, with an in-memory cache for each value
 * type in front of it. init must run before any other method, since the preferences and caches
 * start null. Reads fill the cache on first use and writes update the cache before saving, so
 * later reads in this process never go back to disk. Objects are kept as JSON strings through
 * GsonUtil.
 */
public class ConfigUtil {

    private static SharedPreferences prefs;

    private static Map<String, Integer> intCache;

    private static Map<String, Boolean> boolCache;

    private static Map<String, String> stringCache;

    private static Map<String, Long> longCache;

    public static void init(Context context) {
        prefs = context.getSharedPreferences("config", Context.MODE_PRIVATE);

        intCache = new HashMap<>();
        boolCache = new HashMap<>();
        stringCache = new HashMap<>();
        longCache = new HashMap<>();
    }

    /**
     * All four caches are cleared because the same key may have been read through any typed
     * getter.
     */
    public static void remove(String key) {
        prefs.edit().remove(key).apply();
        intCache.remove(key);
        boolCache.remove(key);
        stringCache.remove(key);
        longCache.remove(key);
    }

    public static boolean getBoolean(String key) {
        Boolean result = boolCache.get(key);
        if (result == null) {
            // A missing key is cached as false, so it stays false until put or removed.
            result = prefs.getBoolean(key, false);
            boolCache.put(key, result);
        }
        return result;
    }

    /**
     * Reads preferences directly and neither reads nor fills boolCache.
     */
    public static boolean getBooleanOrDefault(String key, boolean def) {
        return prefs.getBoolean(key, def);
    }

    public static void putBoolean(String key, boolean value) {
        boolCache.put(key, value);
        // apply writes asynchronously; the cache already holds the value, so reads return it right
        // away.
        prefs.edit().putBoolean(key, value).apply();
    }

    public static int getInt(String key) {
        Integer result = intCache.get(key);
        if (result == null) {
            // -1 stands for an absent key and is cached like a real value.
            result = prefs.getInt(key, -1);
            intCache.put(key, result);
        }
        return result;
    }

    public static void putInt(String key, int value) {
        intCache.put(key, value);
        prefs.edit().putInt(key, value).apply();
    }

    public static String getString(String key) {
        return getStringOrDefault(key, "");
    }

    /**
     * The default is cached too: reading a missing key with "x" and then with "y" returns "x" both
     * times.
     */
    public static String getStringOrDefault(String key, String def) {
        String result = stringCache.get(key);
        if (result == null) {
            result = prefs.getString(key, def);
            stringCache.put(key, result);
        }
        return result;
    }

    public static void putString(String key, String value) {
        stringCache.put(key, value);
        prefs.edit().putString(key, value).apply();
    }

    public static <T> T getObject(String key, Class<T> clz) {
        String value = getString(key);
        // An empty stored string counts as no object, so putObject(key, null) reads back as null.
        return TextUtils.isEmpty(value) ? null : GsonUtil.gson.fromJson(value, clz);
    }

    public static void putObject(String key, Object value) {
        if (value == null) {
            putString(key, "");
        } else {
            putString(key, GsonUtil.gson.toJson(value));
        }
    }

    /**
     * Stores the output of SecurityUtil.hashString applied to the object's JSON; null values are
     * stored as an empty string.
     */
    public static void putEncryptedObject(String key, Object value) {
        if (value == null) {
            putString(key, "");
        } else {
            String json = GsonUtil.gson.toJson(value);
            String encryptedValue = SecurityUtil.hashString(json);
            putString(key, encryptedValue);
        }
    }

    public static <T> T getEncryptedObject(String key, Class<T> clz) {
        String value = getString(key);
        return TextUtils.isEmpty(value) ? null : GsonUtil.gson.fromJson(value, clz);
    }
}
