package com.welronia.yp.onelogin;

import com.geetest.onelogin.config.OneLoginThemeConfig;
import com.welronia.yp.onelogin.callback.AbsQPResultCallback;
import com.welronia.yp.onelogin.callback.QPResultCallback;

/**
 * The token provider behind QPOneLogin (TokenRequester: the OneLogin SDK plus the backend).
 */
interface AuthEngine {

    void cancel();

    /**
     * callback receives the token result and, through AbsQPResultCallback, the auth page's events.
     */
    void requestToken(OneLoginThemeConfig config, AbsQPResultCallback callback);

    void preGetToken(QPResultCallback callback);

    void dismissAuthPage();

    String getSdkVersion();
}
