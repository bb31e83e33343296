/*
 * Implements AuthEngine on top of the OneLogin SDK. requestToken initializes the SDK if needed and
 * starts a RequestTokenTask thread. preGetToken calls ApiClient.startOneGet with the app key on a
 * new thread, stores the returned cid, then pre-fetches through the SDK with the app id from
 * SpStorage. The listener and task classes read the cid and handler fields, so cid holds what the
 * latest successful start call returned.
 */
package com.welronia.yp.onelogin;

import android.content.Context;
import android.os.Handler;

import com.geetest.onelogin.OneLoginHelper;
import com.geetest.onelogin.config.OneLoginThemeConfig;
import com.geetest.onelogin.listener.AbstractOneLoginListener;
import com.welronia.yp.onelogin.callback.AbsQPResultCallback;
import com.welronia.yp.onelogin.callback.QPResultCallback;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 网络请求
 */
final class TokenRequester implements AuthEngine {
    Context context;

    /**
     * Failures and submission results are posted through this handler, so they run on its Looper's
     * thread.
     */
    Handler handler;

    String appKey;

    /**
     * Written by the preGetToken worker and read by AuthResultListener, SubmitTokenTask and
     * SubmitTokenResultTask. It is null until a start call succeeds, and empty if the body had no
     * cid.
     */
    String cid;

    TokenRequester(Context context, Handler handler, String key) {
        this.context = context;
        this.handler = handler;
        this.appKey = key;
    }


    @Override
    public void cancel() {
        OneLoginHelper.with().cancel();
    }

    @Override
    public void requestToken(OneLoginThemeConfig config, AbsQPResultCallback listener) {
        // Initializes only when a context was given; with a null context the request goes ahead
        // anyway.
        if (!OneLoginHelper.with().isInitSuccess() && context != null) {
            OneLoginHelper.with().init(context);
            Logger.logDebug("requestToken auto init sdk");
        }
        Logger.logDebug("requestToken start");
        // The SDK state check and any pre-fetch run off the calling thread.
        new Thread(new RequestTokenTask(this,config,listener)).start();
    }


    @Override
    public void preGetToken(final QPResultCallback listener) {
        Logger.logDebug("preGetToken start");
        // Applied on the caller's thread, before the worker starts.
        QPOneLogin.getInstance().applyRegisterViewConfig();
        new Thread(new Runnable() {
            @Override
            public void run() {
                // This network call blocks, so it runs on the worker thread.
                ApiClient.ApiResult<JSONObject> result = ApiClient.startOneGet(appKey);
                Logger.logDebug("preGetToken start result = "+result.toString());
                if (result.isSuccess()) {
                    JSONObject body = result.body;
                    // Stored before the SDK pre-fetch, so the success JSON below and any later
                    // token submission carry it.
                    cid = body.optString("cid");

                    SpStorage sp = SpStorage.getInstance(context);
                    String appId = sp.getAppId();
                    Logger.logDebug("preGetToken wait for result");
                    // The timeout is 15 * 1000 = 15000 ms. The SDK calls this listener directly
                    // rather than through the handler, so AutoTokenCallback runs on the SDK's
                    // callback thread.
                    OneLoginHelper.with().preGetToken(appId, 15 * 1000, new AbstractOneLoginListener() {
                        @Override
                        public void onResult(JSONObject json) {
                            try {
                                Logger.logDebug("preGetToken result = "+json.toString());
                                int status = json.getInt("status");
                                // Non-200 becomes code -4 with the SDK fields merged; each branch
                                // allows a null listener.
                                if (status == 200) {
                                    JSONObject data = new JSONObject(JsonResponses.successResponse());
                                    data.put("msg",json.optString("msg"));
                                    data.put("operatorType",json.optString("operatorType"));
                                    data.put("status",status);
                                    data.put("cid",cid);
                                    if (listener != null) {
                                        listener.onSuccess(data.toString());
                                    }
                                } else {
                                    if (listener != null) {
                                        listener.onFail(JsonResponses.errorResponseMerged(-4,json));
                                    }
                                }
                            } catch (JSONException e) {
                               Logger.logError("preGetToken JSONException "+e.toString());
                               if (listener != null) {
                                   listener.onFail(JsonResponses.errorResponseWithMessage(-1,"preGetToken JSONException "+e.toString()));
                               }
                            }
                        }
                    });
                } else {
                    Logger.logError("preGetToken start error "+result.toString());
                    if (listener != null) {
                        // Only a failed start call is delivered through the handler; the captured
                        // result is effectively final, so the inner Runnable can use it.
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                listener.onFail(JsonResponses.errorResponseWithMethod(result.code,"preGetToken start",result.message));
                            }
                        });

                    }
                }
            }

        }).start();

    }

    @Override
    public void dismissAuthPage() {
        OneLoginHelper.with().dismissAuthActivity();
    }

    @Override
    public String getSdkVersion() {
        // A fixed string, separate from the QPOneLogin.getSDKVersion value that DeviceInfo sends.
        return "v1.0.3";
    }
}
