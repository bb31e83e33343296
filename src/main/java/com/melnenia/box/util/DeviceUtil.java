/*
 * Reads the device id and MAC address through the statistics SDK, using the context that
 * Utils.init stored. When no usable id comes back, it substitutes the utility library's unique id,
 * and it joins manufacturer and model into one label.
 */
package com.melnenia.box.util;

import android.content.Context;

import com.blankj.utilcode.util.DeviceUtils;
import com.umeng.commonsdk.statistics.common.DeviceConfig;

public class DeviceUtil {

    public static String getDeviceId() {
        String deviceId = getDeviceInfo()[0];
        // Falls back to the library's unique id when no id is reported or it is "unknown".
        if (deviceId == null || deviceId.equals("unknown")) {
            deviceId = DeviceUtils.getUniqueDeviceId();
        }
        return deviceId;
    }

    public static String getMacAddress() {

        // Can be null: the slot stays empty when no context is set or when the SDK lookup throws.
        return getDeviceInfo()[1];
    }

    public static String getModel() {
        return DeviceUtils.getManufacturer() + " " + DeviceUtils.getModel();
    }

    public static String[] getDeviceInfo() {
        Context context = Utils.mContext;
        String[] info = new String[2];
        if (context != null) {
            try {
                String deviceId = DeviceConfig.getDeviceIdForGeneral(context);
                String mac = DeviceConfig.getMac(context);
                info[0] = deviceId;
                info[1] = mac;
            } catch (Exception e) {
            }
        }
        return info;
    }
}
