/*
 * Stores and reads string values in one private SharedPreferences file.
 */
package com.mironor.app.util;

import android.content.Context;
import android.content.SharedPreferences;

public class PreferencesSaver {

    public static void savePreference(Context context, String key, String value) {
        SharedPreferences sharedPref = context.getSharedPreferences(
                "com.mironor.app.preferences", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPref.edit();
        // A null value deletes the key rather than storing null. apply writes to disk
        // asynchronously, but the in-memory value is visible to getPreference at once.
        if (value == null) {
            editor.remove(key);
        } else {
            editor.putString(key, value);
        }
        editor.apply();
    }

    public static String getPreference(Context context, String key) {
        SharedPreferences sharedPref = context.getSharedPreferences(
                "com.mironor.app.preferences", Context.MODE_PRIVATE);
        // Returns null when the key is missing.
        return sharedPref.getString(key, null);
    }
}
