/*
 * Receives the OneLogin result and the auth page's UI events for one requestToken call. On status
 * 200 it builds a success JSON with msg, operatorType, the requester's cid and status, and starts
 * a SubmitTokenTask thread with that JSON and the raw result; that task reports back through the
 * requester's handler. Any other status closes the auth page and reports failure. Privacy,
 * checkbox, login-button and activity-creation events pass straight to the caller's callback.
 */
package com.welronia.yp.onelogin;

import android.app.Activity;

import com.geetest.onelogin.OneLoginHelper;
import com.geetest.onelogin.listener.AbstractOneLoginListener;
import com.welronia.yp.onelogin.callback.AbsQPResultCallback;

import org.json.JSONException;
import org.json.JSONObject;

final class AuthResultListener extends AbstractOneLoginListener {
    /**
     * SubmitTokenTask and SubmitTokenResultTask read this requester's cid and handler after the
     * network call.
     */
    final TokenRequester tokenRequester;
    final AbsQPResultCallback callback;

    AuthResultListener(TokenRequester tokenRequester, AbsQPResultCallback callback) {
        this.tokenRequester = tokenRequester;
        this.callback = callback;
    }

    @Override
    public void onResult(JSONObject jsonObject) {
        try {
            Logger.logDebug("requestToken result = "+jsonObject.toString());
            int status = jsonObject.getInt("status");
            if (status == 200) {
                // success
                JSONObject data = new JSONObject(JsonResponses.successResponse());
                data.put("msg",jsonObject.optString("msg"));
                data.put("operatorType",jsonObject.optString("operatorType"));
                // cid comes from the last preGetToken; it is null if that never succeeded on this
                // requester.
                data.put("cid",tokenRequester.cid);
                data.put("status",status);
                // The submission does network I/O, so it runs on its own thread; the raw SDK
                // result goes along unchanged and is later sent as pparams.
                new Thread(new SubmitTokenTask(this,jsonObject,data)).start();
            } else {
                // No submission follows a non-200 status, so the page is dismissed here and the
                // SDK's fields are merged into a code -5 error.
                OneLoginHelper.with().dismissAuthActivity();
                callback.onFail(JsonResponses.errorResponseMerged(-5,jsonObject));
            }
        } catch (JSONException e) {
            // A missing or non-integer status lands here, and on this path the auth page is left
            // open.
            Logger.logError("requestToken JSONException " + e.toString());
            callback.onFail(JsonResponses.errorResponseWithMessage(-1,"requestToken JSONException"));
        }
    }

    @Override
    public void onPrivacyClick(String name, String url) {
        callback.onPrivacyClick(name,url);
    }

    @Override
    public void onPrivacyCheckBoxClick(boolean isChecked) {
        callback.onPrivacyCheckBoxClick(isChecked);
    }

    @Override
    public void onLoginButtonClick() {
        callback.onLoginButtonClick();
    }

    @Override
    public void onAuthWebActivityCreate(Activity activity) {
        callback.onAuthWebActivityCreate(activity);
    }

    @Override
    public void onAuthActivityCreate(Activity activity) {
        callback.onAuthActivityCreate(activity);
    }
}
