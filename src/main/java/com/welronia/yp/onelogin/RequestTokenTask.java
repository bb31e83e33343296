/*
 * Runs on the thread that TokenRequester.requestToken starts. With a successful, unexpired
 * pre-fetch, it applies the view config and calls the SDK's requestToken with an
 * AuthResultListener. Otherwise it passes itself to preGetToken inside an AutoTokenCallback. That
 * callback reads these same three fields later to finish the request.
 */
package com.welronia.yp.onelogin;

import com.geetest.onelogin.OneLoginHelper;
import com.geetest.onelogin.config.OneLoginThemeConfig;
import com.welronia.yp.onelogin.callback.AbsQPResultCallback;

/**
 * Worker body for requestToken: it requests the token directly when a valid pre-fetch exists, and
 * otherwise pre-fetches first.
 */
final class RequestTokenTask implements Runnable {

    final TokenRequester tokenRequester;

    final OneLoginThemeConfig config;

    final AbsQPResultCallback callback;

    RequestTokenTask(TokenRequester tokenRequester, OneLoginThemeConfig config, AbsQPResultCallback callback) {
        this.tokenRequester = tokenRequester;
        this.config = config;
        this.callback = callback;
    }

    @Override
    public void run() {
        if (OneLoginHelper.with().isPreGetTokenSuccess() && !OneLoginHelper.with().isAccessCodeExpired()) {
            Logger.logDebug("requestToken valid then request");
            try {
                Logger.logDebug("requestToken wait for result");
                QPOneLogin.getInstance().applyRegisterViewConfig();
                // The SDK answers through AuthResultListener; a NullPointerException thrown here
                // is reported through FailNotifyTask on the handler.
                OneLoginHelper.with().requestToken(config, new AuthResultListener(tokenRequester,callback));
            } catch (NullPointerException e) {
                Logger.logError("requestToken NullPointerException = "+e.toString());
                tokenRequester.handler.post(new FailNotifyTask(tokenRequester,callback,e));
            }
        } else {
            Logger.logDebug("requestToken auto getToken " + "isPreGetToken Success = " + OneLoginHelper.with().isPreGetTokenSuccess() + " isExpired " + OneLoginHelper.with().isAccessCodeExpired());
            // Both the success flag and expiry are checked, so an expired access code triggers a
            // new pre-fetch even after an earlier success.
            tokenRequester.preGetToken(new AutoTokenCallback(this));
        }
    }
}
