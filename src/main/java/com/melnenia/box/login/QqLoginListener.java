/*
 * Receives the QQ authorization result, stores the openid and access token on the Tencent instance
 * given to the constructor, and posts a TypedValue to the default EventBus so a subscriber can go
 * on with the login. Success posts 16393 with the access token. A JSON error, an SDK error or a
 * cancel posts 8196 with null, while a null response only shows a toast and posts nothing.
 */
package com.melnenia.box.login;

import com.blankj.utilcode.util.ToastUtils;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;
import com.melnenia.box.config.TypedValue;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * QQ登陆 listener, 回调给eventbus{@link com.melnenia.box.config.TypedValue}
 */
public class QqLoginListener implements IUiListener {

    private Tencent tencent;

    public QqLoginListener(Tencent tencent) {
        this.tencent = tencent;
    }

    @Override
    public void onComplete(Object o) {
        if (null == o) {
            ToastUtils.showShort("返回为空,登录失败");
            return;
        }
        // The cast expects the SDK to deliver a JSONObject.
        JSONObject response = (JSONObject) o;
        try {
            String openId = response.getString("openid");
            String accessToken = response.getString("access_token");
            String expires = response.getString("expires_in");
            tencent.setOpenId(openId);
            tencent.setAccessToken(accessToken, expires);
            // Posted only after all three fields were read, so a response missing any one of them
            // ends in the failure event instead.
            EventBus.getDefault().post(new TypedValue(16393, accessToken));
            return;
        } catch (JSONException e) {
            EventBus.getDefault().post(new TypedValue(8196, null));
            e.printStackTrace();
        }
    }

    @Override
    public void onError(UiError uiError) {
        ToastUtils.showShort("授权失败");
        EventBus.getDefault().post(new TypedValue(8196, null));
    }

    @Override
    public void onCancel() {
        ToastUtils.showShort("授权取消");
        EventBus.getDefault().post(new TypedValue(8196, null));
    }
}
