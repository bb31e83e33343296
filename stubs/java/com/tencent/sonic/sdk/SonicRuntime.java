// Stand-in for Tencent VasSonic's SonicRuntime (com.tencent.sonic.sdk), which no registry serves:
// the host-app hooks an app implements (its WebSonicRuntime), with only the members the app uses.
package com.tencent.sonic.sdk;

import android.content.Context;

import java.io.File;
import java.io.InputStream;
import java.util.List;
import java.util.Map;

public abstract class SonicRuntime {

    protected final Context context;

    public SonicRuntime(Context context) {
        this.context = context;
    }

    public abstract void showToast(CharSequence text, int duration);

    public abstract String getCookie(String url);

    public abstract String getHostDirectAddress(String url);

    public abstract boolean isSonicUrl(String url);

    public abstract String getCurrentUserAccount();

    /** Where Sonic would keep its cache: a folder in the app's cache dir. */
    public File getSonicCacheDir() {
        return new File(context.getCacheDir(), "sonic");
    }

    public abstract String getUserAgent();

    public abstract void postTaskToThread(Runnable task, long delayMillis);

    public abstract void log(String tag, int level, String message);

    public abstract void notifyError(SonicSessionClient client, String url, int errorCode);

    public abstract Object createWebResourceResponse(String mimeType, String encoding, InputStream data, Map<String, String> headers);

    public abstract boolean setCookie(String url, List<String> cookies);

    public abstract boolean isNetworkValid();
}
