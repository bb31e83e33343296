/*
 * Delivers the submission outcome on the requester's handler thread. On success it adds the
 * current cid to the SDK's raw auth result and passes that JSON to onSuccess. On failure it passes
 * the server message to onFail and logs the success JSON built earlier.
 */
package com.welronia.yp.onelogin;

import org.json.JSONException;

final class SubmitTokenResultTask implements Runnable {
    final SubmitTokenTask submitTask;
    final ApiClient.ApiResult apiResult;

    SubmitTokenResultTask(SubmitTokenTask submitTask, ApiClient.ApiResult result) {
        this.submitTask = submitTask;
        this.apiResult = result;
    }

    @Override
    public void run() {
        if (apiResult.isSuccess()) {
            // api 调用成功
            try {
                submitTask.authResult.put("cid", submitTask.authListener.tokenRequester.cid);
            } catch (JSONException e) {
                Logger.logError("requestToken submitToken put cid " + "error " + submitTask.authResult);
            }
            submitTask.authListener.callback.onSuccess(submitTask.authResult.toString());
        } else {
            submitTask.authListener.callback.onFail(apiResult.message);
            Logger.logError("requestToken submitToken fail result = "+submitTask.successJson.toString());
        }
    }
}
