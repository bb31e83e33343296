/*
 * Runs the second SMS step once ensureInit has succeeded. verifySmsCode blocks on the network, so
 * it runs on a new thread, and the result is posted to the main thread. That result is the body
 * JSON on 200, or otherwise an error JSON built from the code and message, where -1 means a local
 * failure. onFail passes ensureInit's error through.
 */
package com.welronia.yp.onelogin;

import com.welronia.yp.onelogin.callback.QPResultCallback;

import org.json.JSONObject;

final class SmsVerifyCallback implements QPResultCallback {
    final QPOneLogin login;
    final String cid;
    final String code;
    final QPResultCallback callback;

    SmsVerifyCallback(QPOneLogin login, String cid, String code, QPResultCallback callback) {
        this.login = login;
        this.cid = cid;
        this.code = code;
        this.callback = callback;
    }

    @Override
    public void onFail(String response) {
        callback.onFail(response);
    }

    @Override
    public void onSuccess(String response) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                final ApiClient.ApiResult<JSONObject> apiResult = ApiClient.verifySmsCode(cid, code);
                login.mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (apiResult.code == 200) {
                            callback.onSuccess(apiResult.body.toString());
                        } else {
                            callback.onFail(JsonResponses.errorResponseWithMessage(apiResult.code, apiResult.message));
                        }
                    }
                });
            }
        }).start();

    }
}
