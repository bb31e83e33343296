/*
 * Keeps the local login state. handleLoginResult stores the token and uid after a login. logout
 * first asks the server to end the session, and only on success clears the token, logs out of QQ,
 * signs off the analytics profile and closes the activity. Both methods use SharedPreUtil keys
 * that other code reads too.
 */
package com.melnenia.box.helper;

import android.app.Activity;
import android.text.TextUtils;

import com.tencent.tauth.Tencent;
import com.umeng.analytics.MobclickAgent;
import com.melnenia.box.R;
import com.melnenia.box.api.AccountApi;
import com.melnenia.box.bean.BaseRespBean;
import com.melnenia.box.net.ApiCallback;
import com.melnenia.box.net.ApiObserver;
import com.melnenia.box.util.SharedPreUtil;
import com.melnenia.box.util.ToastUtils;
import com.melnenia.box.util.Utils;

/**
 * 登录帮助类
 */
public class LoginHelper {

    /**
     * 登陆调用，用以保存相关信息
     *
     * @param token 用户token
     * @param uid   用户uid
     */
    public static void handleLoginResult(String token, int uid, boolean isFirstTime, String method) {
        // A blank token or a uid of 0 stores nothing and leaves any earlier token in place; the
        // analytics report below still runs in both branches.
        if (TextUtils.isEmpty(token) || uid == 0) {
            ToastUtils.showToast("请重新登录");
        } else {
            SharedPreUtil.saveString("0x18", token);
            SharedPreUtil.saveInt("uid", uid);
        }
        AnalyticsHelper.reportLogin(uid, isFirstTime, method);
    }

    /**
     * 注销登录
     *
     * @param activity 当前activity
     */
    public static void logout(final Activity activity) {
        // The QQ instance is created before the request so the success callback can reach it
        // through the closure.
        final Tencent tencent = Tencent.createInstance("YOUR_QQ_APP_ID", activity);
        if (Utils.isLogin(false)) {
            AccountApi.logout(new ApiObserver(new ApiCallback() {
                @Override
                public void onSuccess(BaseRespBean bean) {
                    // Only the token is cleared. The uid stays saved, and AnalyticsHelper's
                    // payment reports keep reading it.
                    SharedPreUtil.saveString("0x18", "");
                    if (tencent != null) {
                        tencent.logout(activity);
                    }
                    MobclickAgent.onProfileSignOff();
                    com.blankj.utilcode.util.ToastUtils.showShort(R.string.login_success);
                    activity.finish();
                }

                // On failure nothing is cleared and the activity stays open.
                @Override
                public void onError(int code, Throwable e) {
                }
            }));
        } else {
            com.blankj.utilcode.util.ToastUtils.showShort(R.string.login_cancel);
        }
    }

}
