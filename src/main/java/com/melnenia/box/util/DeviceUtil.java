package com.melnenia.box.util;

import android.content.Context;

import com.blankj.utilcode.util.DeviceUtils;
import com.umeng.commonsdk.statistics.common.DeviceConfig;

public class DeviceUtil {

    /**
     * Calls getDeviceInfo twice; each call queries the context again. A null first entry throws
     * here, since equals is called on it.
     */
    public static String getDeviceId() {
        String deviceId = getDeviceInfo()[0];
        // Falls back to the library's unique id only when the reported id is exactly "unknown".
        if (getDeviceInfo()[0].equals("unknown")) {
            deviceId = DeviceUtils.getUniqueDeviceId();
        }
        return deviceId;
    }

    public static String getMacAddress() {

        return getDeviceInfo()[1];
    }

    public static String getModel() {
        return DeviceUtils.getManufacturer() + " " + DeviceUtils.getModel();
    }

    /**
     * Returns a two-element array, id first and MAC second; both stay null when no context is set
     * or the lookup throws.
     */
    public static String[] getDeviceInfo() {
        Context context = Utils.mContext;
        String[] json = new String[2];
        if (context != null) {
            try {
                String deviceId = DeviceConfig.getDeviceIdForGeneral(context);
                String mac = DeviceConfig.getMac(context);
                json[0] = deviceId;
                json[1] = mac;
            } catch (Exception e) {
            }
        }
        return json;
    }
}
