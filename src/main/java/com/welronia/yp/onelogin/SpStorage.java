/*
 * The one shared instance is created lazily with double-checked locking on a volatile field, so
 * later getInstance calls ignore their context. Values are strings read with a default.
 */
package com.welronia.yp.onelogin;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Process-wide wrapper around the private "welronia_onelogin_sp" preferences.
 */
class SpStorage {

    private SharedPreferences prefs;
    private SharedPreferences.Editor editor;
    private static volatile SpStorage instance;

    private SpStorage(Context context) {
        prefs = context.getSharedPreferences("welronia_onelogin_sp", Context.MODE_PRIVATE);
    }

    public static SpStorage getInstance(Context context) {
        if (instance == null) {
            synchronized (SpStorage.class) {
                if (instance == null) {
                    instance = new SpStorage(context);
                }
            }
        }
        return instance;
    }

    /**
     * Reads KEY_JY_APP_ID, which is a different key from the KEY_STRING_APP_ID that DeviceInfo
     * uses; returns empty when never saved.
     */
    public final String getAppId() {
        return get("KEY_JY_APP_ID", "");
    }

    /**
     * apply() writes to disk in the background, and a get right after save already sees the new
     * value in memory.
     */
    public final void save(String key, String value) {
        editor = prefs.edit();
        editor.putString(key, value);
        editor.apply();
    }

    public final String get(String key, String def) {
        return prefs.getString(key, def);
    }

}
