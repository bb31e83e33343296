/*
 * Runs the first SMS step once ensureInit has succeeded. On a new thread it calls startSmsVerify
 * with the current time, and retries once with the server's time when the backend rejects the
 * timestamp. It then posts the outcome to the main thread: the body JSON on 200, or an error JSON
 * otherwise. onFail passes ensureInit's error through unchanged.
 */
package com.welronia.yp.onelogin;

import com.welronia.yp.onelogin.callback.QPResultCallback;

import org.json.JSONObject;

final class SmsStartCallback implements QPResultCallback {
    final QPOneLogin login;
    final String phone;

    final QPResultCallback callback;

    SmsStartCallback(QPOneLogin login, String phone, QPResultCallback callback) {
        this.login = login;
        this.phone = phone;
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
                long timestamp = System.currentTimeMillis();
                final ApiClient.ApiResult<JSONObject> apiResult = ApiClient.startSmsVerify(login.appContext, login.captchaId, phone, timestamp);
                // A 400 whose body code is 40020 triggers exactly one retry with the "timestamp"
                // that ApiClient copied from the Date header. optLong parses that string, and a
                // missing value gives 0. The retry's result replaces the first one entirely.
                if (apiResult.code == 400) {
                    JSONObject body = apiResult.body;
                    int code = body.optInt("code");
                    // code 为 40020 时使用服务器返回的时间戳重试
                    if (code == 40020) {
                        long newTimestamp = body.optLong("timestamp");
                        ApiClient.ApiResult<JSONObject> apiResult1 = ApiClient.startSmsVerify(login.appContext, login.captchaId, phone, newTimestamp);
                        apiResult.body = apiResult1.body;
                        apiResult.message = apiResult1.message;
                        apiResult.code = apiResult1.code;
                    }
                }
                login.mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // Only 200 counts as success. The error JSON carries the code as both
                        // status and errorCode, with ApiClient's message.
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
