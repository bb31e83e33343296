/*
 * Stores strings, booleans, ints and longs in one preferences file whose name is the MD5 hex of
 * "config". Strings are Base64-encoded on save and decoded on read, while the other types are
 * stored as they are. Every call needs Utils.mContext to have been set through Utils.init first.
 */
package com.melnenia.box.util;

import android.content.SharedPreferences;
import android.text.TextUtils;

import com.blankj.utilcode.util.EncodeUtils;

public class SharedPreUtil {

    private static final String CONFIG_FILE_NAME = EncryptionUtils.md5("config");

    public static void saveString(String key, String value) {
        // Mode 0 is Context.MODE_PRIVATE; apply updates the in-memory copy at once and writes to
        // disk in the background.
        SharedPreferences preferences = Utils.mContext.getSharedPreferences(CONFIG_FILE_NAME, 0);
        SharedPreferences.Editor editor = preferences.edit();
        // value must not be null, since encodeBase64 calls getBytes on it; e.g. "abc" is stored as
        // "YWJj".
        value = encodeBase64(value);
        editor.putString(key, value);
        editor.apply();
    }

    public static String getString(String key) {
        SharedPreferences preferences = Utils.mContext.getSharedPreferences(CONFIG_FILE_NAME, 0);
        String string = preferences.getString(key, "");
        // A missing or empty entry returns "" without decoding.
        if (TextUtils.isEmpty(string)) {
            return "";
        }
        return decodeBase64(string);
    }

    public static void saveBoolean(String key, Boolean value) {
        SharedPreferences preferences = Utils.mContext.getSharedPreferences(CONFIG_FILE_NAME, 0);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean(key, value);
        editor.apply();
    }

    public static boolean getBoolean(String key,
                                     boolean defValue) {
        SharedPreferences preferences = Utils.mContext.getSharedPreferences(CONFIG_FILE_NAME, 0);
        return preferences.getBoolean(key, defValue);
    }

    public static void saveInt(String key, int value) {
        SharedPreferences preferences = Utils.mContext.getSharedPreferences(CONFIG_FILE_NAME, 0);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt(key, value);
        editor.apply();
    }

    public static int getInt(String key, int defValue) {
        SharedPreferences preferences = Utils.mContext.getSharedPreferences(CONFIG_FILE_NAME, 0);

        return preferences.getInt(key, defValue);
    }

    /**
     * As with saveBoolean, value must be non-null because it is unboxed, and the same holds for
     * defValue in getLong.
     */
    public static void saveLong(String key, Long value) {
        SharedPreferences preferences = Utils.mContext.getSharedPreferences(CONFIG_FILE_NAME, 0);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putLong(key, value);
        editor.apply();
    }

    public static Long getLong(String key, Long defValue) {
        SharedPreferences preferences = Utils.mContext.getSharedPreferences(CONFIG_FILE_NAME, 0);

        return preferences.getLong(key, defValue);
    }

    private static String encodeBase64(String data) {
        byte[] decode = EncodeUtils.base64Encode(data.getBytes());
        return new String(decode);
    }

    /**
     * Bytes are turned back into text with the platform default charset, matching the getBytes
     * call in encodeBase64.
     */
    private static String decodeBase64(String data) {

        byte[] decode = EncodeUtils.base64Decode(data.getBytes());
        return new String(decode);
    }

}
