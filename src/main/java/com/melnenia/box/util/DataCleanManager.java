/*
 * Sums the byte size of the internal cache folder and, when there is one, the external cache
 * folder, then formats the total for display; clearing empties both folders through CleanUtils.
 */
package com.melnenia.box.util;

import android.content.Context;

import com.blankj.utilcode.util.CleanUtils;
import com.blankj.utilcode.util.FileUtils;

import java.util.Locale;

/**
 * The app's cache folders: their size for the settings screen, and clearing them.
 */
public class DataCleanManager {

    public static String getTotalCacheSize(Context context) {
        long size = FileUtils.getLength(context.getCacheDir());
        if (context.getExternalCacheDir() != null) {
            size += FileUtils.getLength(context.getExternalCacheDir());
        }
        // Under 1024 KB the total shows in KB, otherwise in MB: 1,572,864 bytes is 1536 KB, giving
        // "1.50MB".
        double kb = size / 1024d;
        if (kb < 1024) {
            return String.format(Locale.US, "%.2fKB", kb);
        }
        return String.format(Locale.US, "%.2fMB", kb / 1024);
    }

    public static void clearAllCache(Context context) {
        CleanUtils.cleanInternalCache();
        CleanUtils.cleanExternalCache();
    }
}
