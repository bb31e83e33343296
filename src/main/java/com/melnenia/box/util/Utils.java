/*
 * Holds the application Context that SharedPreUtil and DeviceUtil read, set once through init, and
 * checks login state from the stored token.
 */
package com.melnenia.box.util;

import android.content.Context;
import android.text.TextUtils;

import com.blankj.utilcode.util.ActivityUtils;
import com.melnenia.box.ui.activity.personal.child.LoginActivity;

public class Utils {

    public static Context mContext;
    public static boolean mDebug;

    public static void init(Context context) {
        mContext = context;
    }

    public static boolean isLogin(boolean should) {
        String token = SharedPreUtil.getString("0x18");
        if (TextUtils.isEmpty(token)) {
            //未登录
            if (should) {
                // Only when should is true does a missing token also open the login screen; either
                // way the result is false.
                ActivityUtils.startActivity(LoginActivity.class);
            }
            return false;
        }
        return true;
    }
}
