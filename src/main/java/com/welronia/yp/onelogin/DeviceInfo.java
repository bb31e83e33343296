/*
 * Static helpers that gather device and app data for requests: a user-agent string, a URL-safe
 * Base64 encoder, an MD5 hex digest, and a "key=value;" string. That string is built from app ids
 * in SpStorage, the app version and name, the SDK version and build fields. It also holds the
 * location provider and listener that SingleLocationListener and LastLocationTask read and clear.
 */
package com.welronia.yp.onelogin;

import android.content.Context;
import android.content.pm.PackageManager;
import android.location.LocationListener;
import android.os.Build;
import android.text.TextUtils;
import android.util.Base64;
import android.webkit.WebSettings;
import android.webkit.WebView;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Iterator;

import org.json.JSONObject;

final class DeviceInfo {

    /**
     * LastLocationTask uses this as the provider for getLastKnownLocation; it stays null until
     * assigned.
     */
    static String locationProvider;

    /**
     * SingleLocationListener and LastLocationTask each unregister this listener and reset it to
     * null, whichever of them runs first.
     */
    static  LocationListener locationListener;

    /**
     * ua
     */
    public static String getUserAgent(Context context) {
        String userAgent = "";
        // Creating a WebView can throw. The catch then falls back to WebSettings' default agent on
        // API 17+, or to the http.agent system property.
        try {
            WebView webview = new WebView(context);
            userAgent = webview.getSettings().getUserAgentString();
        } catch (Exception e) {
            String agent = "";
            if (Build.VERSION.SDK_INT >= 17) {
                try {
                    agent = WebSettings.getDefaultUserAgent(context);
                } catch (Exception ignored) {
                    agent = System.getProperty("http.agent");
                }
            } else {
                agent = System.getProperty("http.agent");
            }
            agent = !TextUtils.isEmpty(agent) ? agent : "";
            StringBuilder sb = new StringBuilder();
            for (int i = 0, length = agent.length(); i < length; i++) {
                char c = agent.charAt(i);
                if (c <= '\u001f' || c >= '\u007f') {
                    sb.append(String.format("\\u%04x", (int) c));
                } else {
                    sb.append(c);
                }
            }
            userAgent = sb.toString();
        }
        // Both paths can still yield empty, for example when http.agent is null; a fixed fallback
        // string is used then.
        if (TextUtils.isEmpty(userAgent)) {
            userAgent = "Mozilla/5.0 (Linux; Android 9; MI 6 Build/PKQ1.190118.001; wv) AppleWebKit/537.36 (KHTML, like Gecko) Version/4.0 Chrome/74.0.3729.136 Mobile Safari/537.36";
        }
        // Removes any non-ASCII left from the WebView path, which skips the escaping above.
        userAgent = userAgent.replaceAll("[^\\x00-\\x7F]", "");
        return userAgent;
    }

    /**
     * base64
     */
    public static String base64Encode(String content) {
        String base64 = "";
        try {
            // URL_SAFE uses - and _ in place of + and /, and NO_WRAP leaves out line breaks; the
            // result is empty if UTF-8 is unsupported.
            base64 = Base64.encodeToString(content.getBytes("UTF-8"), Base64.URL_SAFE | Base64.NO_WRAP);
        } catch (UnsupportedEncodingException e) {
        }
        return base64;
    }

    /**
     * query param
     */
    public static String buildQueryParams(Context context) {
        StringBuilder params = new StringBuilder();
        try {
            JSONObject json = buildDeviceJson(context);
            Iterator<String> keys = json.keys();
            // Any exception ends the loop, and the pairs appended so far are returned, such as
            // "os=Android;".
            for (String key = null; keys.hasNext(); ) {
                key = keys.next();
                String value = (String) json.get(key);
                if (TextUtils.equals(key, "appName")) {
                    // Only appName is URL-encoded, so a label "My App" is sent as My+App; other
                    // values are appended raw.
                    value = URLEncoder.encode(value, "UTF-8");
                }
                params.append(key).append("=").append(value).append(";");
            }
        } catch (Exception e) {
        }
        return params.toString();
    }

    /**
     * md5，返回 32 位十六进制字符串
     */
    public static String md5(String content) {
        byte[] hash;
        try {
            hash = MessageDigest.getInstance("MD5").digest(content.getBytes("UTF-8"));
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            return null;
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            return null;
        }
        // Each byte becomes two hex digits, with 0x0a padded to "0a", so the 16-byte digest gives
        // 32 characters.
        StringBuilder hex = new StringBuilder(hash.length * 2);
        for (byte b : hash) {
            if ((b & 0xFF) < 0x10)
                hex.append("0");
            hex.append(Integer.toHexString(b & 0xFF));
        }
        return hex.toString();
    }


    /**
     * A failure partway leaves only the fields put so far, and buildQueryParams emits them in
     * JSONObject's key order.
     */
    private static JSONObject buildDeviceJson(Context context) {
        JSONObject json = new JSONObject();
        try {
            json.put("captchaId", SpStorage.getInstance(context).get("KEY_STRING_APP_ID", ""));
            json.put("clientId", SpStorage.getInstance(context).get("KEY_STRING_CLIENT_ID", ""));
            json.put("appVersion", getAppVersion(context));
            json.put("sdkVersion", QPOneLogin.getInstance().getSDKVersion());
            json.put("systemVersion", Build.VERSION.RELEASE);
            json.put("os", "Android");
            json.put("packageName", context.getPackageName());
            json.put("appName", getAppName(context));
            json.put("device_brand", Build.BRAND);
            json.put("phoneModel", Build.BRAND + " " + Build.MODEL + " " + Build.DEVICE);
        } catch (Exception e) {
        }
        return json;
    }

    private static String getAppVersion(Context context) {
        String version = "";
        try {
            version = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            // Only a missing package gives "unknown"; a null versionName is returned as null.
            version = "unknown";
        }
        return version;
    }

    private static String getAppName(Context context) {
        String appName = "unknown";
        try {
            PackageManager packageManager = context.getPackageManager();
            appName = (String) packageManager.getApplicationLabel(packageManager.getApplicationInfo(context.getPackageName(), 0));
        } catch (Exception e) {
        }
        return appName;
    }
}
