/*
 * Supplies the platform hooks the Sonic engine calls back into for a session. These cover cookies
 * through the X5 CookieManager, the user agent shared with RetrofitClient, the device id as the
 * account, background scheduling, logging and building X5 WebResourceResponse objects. Some hooks
 * are fixed: every URL counts as a Sonic URL, the network is always reported valid, and toasts and
 * error notices do nothing.
 */
package com.melnenia.box.ui.webview;

import android.content.Context;
import android.os.Build;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;

import com.tencent.smtt.export.external.interfaces.WebResourceResponse;
import com.tencent.smtt.sdk.CookieManager;
import com.tencent.sonic.sdk.SonicRuntime;
import com.tencent.sonic.sdk.SonicSessionClient;
import com.melnenia.box.net.RetrofitClient;
import com.melnenia.box.util.DeviceUtil;

import java.io.File;
import java.io.InputStream;
import java.util.List;
import java.util.Map;

//继承父类,运行的时候动态的调用子类的方法
public class WebSonicRuntime extends SonicRuntime {
    public WebSonicRuntime(Context context) {
        super(context);
    }

    @Override
    public void showToast(CharSequence text, int duration) {

    }

    @Override
    public String getCookie(String url) {
        return CookieManager.getInstance().getCookie(url);
    }

    @Override
    public String getHostDirectAddress(String url) {
        return null;
    }

    @Override
    public boolean isSonicUrl(String url) {
        // Returns true for any URL, so every session the engine is asked to create is treated as
        // eligible.
        return true;
    }

    @Override
    public String getCurrentUserAccount() {
        // The device id stands in as the per-user account string the engine asks for.
        return DeviceUtil.getDeviceId();
    }

    @Override
    public File getSonicCacheDir() {
        return super.getSonicCacheDir();
    }

    @Override
    public String getUserAgent() {
        return RetrofitClient.getUserAgent();
    }

    //子线程去加载资源
    @Override
    public void postTaskToThread(Runnable runnable, long delayMills) {
        // Starts one new thread per task and sleeps there for the delay before running it. Tasks
        // are not pooled or ordered against each other.
        new Thread(() -> {
            SystemClock.sleep(delayMills);
            runnable.run();
        }, "SonicThread").start();
    }

    @Override
    public void log(String tag, int level, String message) {
        // Only ERROR and INFO keep their own level; WARN, VERBOSE and any other value are logged
        // as debug.
        switch (level) {
            case Log.ERROR:
                Log.e(tag, message);
                break;
            case Log.INFO:
                Log.i(tag, message);
                break;
            default:
                Log.d(tag, message);
                break;
        }
    }

    @Override
    public void notifyError(SonicSessionClient listener, String failedMessage, int resultCode) {

    }

    @Override
    public Object createWebResourceResponse(String mime, String encoding, InputStream data, Map<String, String> headers) {
        WebResourceResponse response = new WebResourceResponse(mime, encoding, data);
        // The headers are attached only on API 21 and above; older devices get the body with mime
        // and encoding alone.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            response.setResponseHeaders(headers);
        }
        // WebViewGameActivity casts the value from the session client's requestResource back to
        // this X5 type.
        return response;
    }

    @Override
    public boolean setCookie(String domain, List<String> cookies) {
        // Returns false and writes nothing for an empty domain or a null or empty list. Otherwise
        // each cookie string is set on the domain one by one.
        if (TextUtils.isEmpty(domain) || cookies == null || cookies.size() <= 0)
            return false;
        CookieManager cookieManager = CookieManager.getInstance();
        for (String cookie : cookies) {
            cookieManager.setCookie(domain, cookie);
        }
        return true;
    }

    @Override
    public boolean isNetworkValid() {
        return true;
    }

}
