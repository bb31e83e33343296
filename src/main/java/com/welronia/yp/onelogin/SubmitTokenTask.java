/*
 * Runs on the thread AuthResultListener starts. It posts cid, token, process_id, a fixed provider
 * and the whole SDK result as pparams to api/oneget/submitToken. The response's code, message and
 * body are copied and handed to SubmitTokenResultTask through the requester's handler.
 */
package com.welronia.yp.onelogin;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * 提交token 到服务器
 */
final class SubmitTokenTask implements Runnable {

    final AuthResultListener authListener;

    /**
     * This is the raw SDK result: it is sent as pparams, and SubmitTokenResultTask passes it to
     * onSuccess.
     */
    final JSONObject authResult;

    /**
     * The summary JSON that AuthResultListener built; here it is only logged on failure.
     */
    final JSONObject successJson;

    SubmitTokenTask(AuthResultListener authListener, JSONObject result, JSONObject success) {
        this.authListener = authListener;
        this.authResult = result;
        this.successJson = success;
    }

    @Override
    public void run() {

        Map<String, Object> map = new HashMap<>();
        map.put("cid", authListener.tokenRequester.cid);
        map.put("token", authResult.optString("token"));
        map.put("process_id", authResult.optString("process_id"));
        map.put("provider", "geetest");
        map.put("pparams", authResult);

        ApiClient.ApiResult apiResult = ApiClient.post("api/oneget/submitToken", JsonResponses.mapToJson(map));
        // A fresh result is built carrying code and message, and the body on success.
        final ApiClient.ApiResult result = new ApiClient.ApiResult();
        result.code = apiResult.code;
        result.message = apiResult.message;
        if (apiResult.code == 200) {
            result.body = apiResult.body;
        }

        authListener.tokenRequester.handler.post(new SubmitTokenResultTask(this, result));

    }

}
