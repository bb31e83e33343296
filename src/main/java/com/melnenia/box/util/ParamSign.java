package com.melnenia.box.util;

import com.melnenia.box.config.AppConfig;

import java.util.Map;
import java.util.TreeMap;

/**
 * Request signing: the parameters in key order, joined as key=value&amp;..., with the sign key
 * appended, digested by MD5.
 */
public class ParamSign {

    public static String getSign(Map<String, ?> params) {
        StringBuilder builder = new StringBuilder();
        // TreeMap sorts the keys, so the sign does not depend on the map's order. Example: {b=2,
        // a=1} signs "a=1&b=2&key=" followed by signKey.
        for (Map.Entry<String, ?> entry : new TreeMap<>(params).entrySet()) {
            builder.append(entry.getKey()).append('=').append(entry.getValue()).append('&');
        }
        builder.append("key=").append(AppConfig.signKey);
        return MD5(builder.toString());
    }

    public static String MD5(String text) {
        return EncryptionUtils.md5(text);
    }
}
