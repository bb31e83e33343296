/*
 * Resumes a requestToken after RequestTokenTask had to pre-fetch first. A pre-fetch failure goes
 * straight to the original caller. On success it applies the view config and asks the SDK for the
 * token with a new AuthResultListener.
 */
package com.welronia.yp.onelogin;

import com.geetest.onelogin.OneLoginHelper;
import com.welronia.yp.onelogin.callback.QPResultCallback;

/**
 *
 * 因没有获取取号 或者过期内自动获取取得
 */
final class AutoTokenCallback implements QPResultCallback {
    final RequestTokenTask requestTask;

    AutoTokenCallback(RequestTokenTask requestTask) {
        this.requestTask = requestTask;
    }

    @Override
    public void onFail(String e) {
        Logger.logError("requestToken auto getToken fail: message = "+e);
        requestTask.callback.onFail(e);
    }

    @Override
    public void onSuccess(String result) {
        Logger.logDebug("requestToken auto getToken suc");
        try {
            Logger.logDebug("requestToken wait for result");
            QPOneLogin.getInstance().applyRegisterViewConfig();
            // Runs on whatever thread delivered the pre-fetch result; a NullPointerException here
            // is posted as a failure through the requester's handler.
            OneLoginHelper.with().requestToken(requestTask.config, new AuthResultListener(requestTask.tokenRequester,requestTask.callback));
        } catch (NullPointerException e) {
            Logger.logError("requestToken NullPointerException = "+e.toString());
            requestTask.tokenRequester.handler.post(new FailNotifyTask(requestTask.tokenRequester,requestTask.callback,e));
        }
    }
}
