// Stand-in for Umeng's DeviceConfig (com.umeng.commonsdk.statistics.common), which no registry
// serves: the device id and MAC address that the analytics SDK reports.
package com.umeng.commonsdk.statistics.common;

import android.content.Context;
import android.provider.Settings;
import android.text.TextUtils;

public class DeviceConfig {

    /** The Android id, or "unknown" when the device has none. */
    public static String getDeviceIdForGeneral(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return TextUtils.isEmpty(id) ? "unknown" : id;
    }

    /** Apps get no real MAC address since Android 6; this is the value Android hands them. */
    public static String getMac(Context context) {
        return "02:00:00:00:00:00";
    }
}
