// Stand-in for the QQ Open SDK's Tencent (com.tencent.tauth), which no registry serves. There is
// no QQ app here: login() signs the user straight in, handing the listener (on the main thread) a
// token JSONObject with openid, access_token and expires_in, as QQ does after the user agrees.
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

public class Tencent {

    /** The values login() hands out. */
    private static final String OPEN_ID = "qq-openid-1";
    private static final String ACCESS_TOKEN = "qq-access-token-1";
    private static final String EXPIRES_IN = "7776000";

    private static Tencent instance;

    private final String appId;
    private String accessToken;
    private long expiresAt;

    private Tencent(String appId) {
        this.appId = appId;
    }

    /** One instance per app id, as the SDK keeps it. */
    public static synchronized Tencent createInstance(String appId, Context context) {
        if (instance == null || !instance.appId.equals(appId)) {
            instance = new Tencent(appId);
        }
        return instance;
    }

    /**
     * The activity and scope are ignored, so every call hands out the same token whatever the
     * scope.
     */
    public int login(Activity activity, String scope, final IUiListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                JSONObject token = new JSONObject();
                try {
                    token.put("ret", 0);
                    token.put("openid", OPEN_ID);
                    token.put("access_token", ACCESS_TOKEN);
                    token.put("expires_in", EXPIRES_IN);
                } catch (JSONException e) {
                    throw new IllegalStateException(e);
                }
                listener.onComplete(token);
            }
        });
        return 0;
    }

    /** The sign-in result is delivered by login() itself, so there is none to take here. */
    public static boolean onActivityResultData(int requestCode, int resultCode, Intent data, IUiListener listener) {
        return false;
    }

    public void logout(Context context) {
        accessToken = null;
        expiresAt = 0;
    }

    public boolean isSessionValid() {
        return accessToken != null && System.currentTimeMillis() < expiresAt;
    }

    /** Nothing here reads the open id back, so it is not kept. */
    public void setOpenId(String openId) {
    }

    public void setAccessToken(String accessToken, String expiresIn) {
        this.accessToken = accessToken;
        this.expiresAt = System.currentTimeMillis() + Long.parseLong(expiresIn) * 1000;
    }
}
