// Stand-in for Geetest OneLogin's OneLoginHelper (com.geetest.onelogin), which no registry serves.
// One-tap login asks the mobile carrier for the phone number, and no carrier can be reached here:
// preGetToken and requestToken report a failure result (status 500 with an errorCode and msg) to
// the listener on the main thread, so the app takes its SMS path. No auth page ever opens.
package com.geetest.onelogin;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.cmic.sso.sdk.AuthRegisterViewConfig;
import com.geetest.onelogin.config.OneLoginThemeConfig;
import com.geetest.onelogin.listener.AbstractOneLoginListener;

import org.json.JSONException;
import org.json.JSONObject;

public class OneLoginHelper {

    /** The errorCode of the failure result: no carrier network to take the number from. */
    public static final String ERROR_CODE_NO_CARRIER = "-20200";

    private static final OneLoginHelper INSTANCE = new OneLoginHelper();

    private boolean initSuccess;

    public static OneLoginHelper with() {
        return INSTANCE;
    }

    /**
     * The flag is ignored, so there is no log output either way; the library turns its logging on
     * or off.
     */
    public OneLoginHelper setLogEnable(boolean enable) {
        return this;
    }

    public OneLoginHelper init(Context context) {
        initSuccess = true;
        return this;
    }

    public boolean isInitSuccess() {
        return initSuccess;
    }

    public void preGetToken(String appId, int timeout, AbstractOneLoginListener listener) {
        reportNoCarrier(listener);
    }

    public void requestToken(OneLoginThemeConfig config, AbstractOneLoginListener listener) {
        reportNoCarrier(listener);
    }

    /** No pre-fetch ever succeeds here. */
    public boolean isPreGetTokenSuccess() {
        return false;
    }

    /** There is no access code, so it counts as expired. */
    public boolean isAccessCodeExpired() {
        return true;
    }

    public void dismissAuthActivity() {
    }

    public void cancel() {
    }

    public OneLoginHelper addOneLoginRegisterViewConfig(String id, AuthRegisterViewConfig config) {
        return this;
    }

    private static void reportNoCarrier(final AbstractOneLoginListener listener) {
        final JSONObject result = new JSONObject();
        try {
            result.put("status", 500);
            result.put("errorCode", ERROR_CODE_NO_CARRIER);
            result.put("msg", "The mobile carrier can't be reached");
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onResult(result);
            }
        });
    }
}
