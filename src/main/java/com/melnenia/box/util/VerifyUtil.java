/*
 * Validates phone numbers, verification codes and passwords for the login, reset and
 * change-password forms. Each check returns false at the first failure and shows a short toast
 * with the matching string resource. Combined checks chain with &&, so at most one toast appears
 * per call.
 */
package com.melnenia.box.util;

import android.text.TextUtils;

import com.melnenia.box.R;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class VerifyUtil {

    /**
     * 验证手机号是否正确的
     */
    public static boolean verifyPhone(String phone) {
        if (TextUtils.isEmpty(phone)) {
            com.blankj.utilcode.util.ToastUtils.showShort(R.string.phone_number_not_null);
            return false;
        } else if (!isMobile(phone)) {
            com.blankj.utilcode.util.ToastUtils.showShort(R.string.phone_number_error);
            return false;
        }
        return true;
    }

    /**
     * 验证验证码是否正确的
     */
    public static boolean verifyCode(String code, String codeId) {
        // Both the code and the second argument must be non-empty, and the empty-code case is
        // reported first.
        if (TextUtils.isEmpty(code)) {
            com.blankj.utilcode.util.ToastUtils.showShort(R.string.verify_code_not_null);
            return false;
        } else if (TextUtils.isEmpty(codeId)) {
            com.blankj.utilcode.util.ToastUtils.showShort(R.string.verify_gain_null);
            return false;
        }
        return true;
    }

    /**
     * 验证手机号和验证码是否正确
     */
    public static boolean verifyPhoneOrCodeOrHashCode(String msisdn, String code, String hashCode) {
        return verifyPhone(msisdn) && verifyCode(code, hashCode);
    }

    private static boolean verifyPassword(String password, String confirmPwd) {
        if (TextUtils.isEmpty(password)) {
            com.blankj.utilcode.util.ToastUtils.showShort(R.string.password_not_null);
            return false;
        } else if (TextUtils.isEmpty(confirmPwd)) {
            com.blankj.utilcode.util.ToastUtils.showShort(R.string.confirm_password_not_null);
            return false;
        } else if (!password.equals(confirmPwd)) {
            com.blankj.utilcode.util.ToastUtils.showShort(R.string.password_not_equal);
            return false;
        } else if (password.length() < 6 || confirmPwd.length() < 6) {
            com.blankj.utilcode.util.ToastUtils.showShort(R.string.password_number_illegal);
            return false;
        } else if (password.length() > 32 || confirmPwd.length() > 32) {
            com.blankj.utilcode.util.ToastUtils.showShort(R.string.password_number_illegal);
            return false;
        }
        return true;
    }

    public static boolean verifyRetrievePwd(String phone, String code, String hashCode, String password, String confirmPwd) {
        return verifyPhoneOrCodeOrHashCode(phone, code, hashCode) && verifyPassword(password, confirmPwd);
    }

    public static boolean verifyChangePassword(String oldPwd, String newPwd, String confirmPwd) {
        // An empty old password stops here before the new pair is checked, so only its toast
        // shows.
        if (TextUtils.isEmpty(oldPwd)) {
            com.blankj.utilcode.util.ToastUtils.showShort(R.string.old_password_null);
            return false;
        }
        return verifyPassword(newPwd, confirmPwd);
    }

    public static boolean isMobile(String mobiles) {
        // A match needs one of the listed three-digit prefixes followed by exactly eight digits,
        // eleven in all: 13812345678 passes, 12012345678 fails because 120 is not listed, and a
        // twelve-digit string fails on length.
        Pattern p = Pattern
                .compile("^((13[0-9])|(14[5,7])|(15[0-3,5-9])|(17[0,3,5-8])|(18[0-9])|166|198|199|(147))\\d{8}$", Pattern.CASE_INSENSITIVE);
        Matcher m = p.matcher(mobiles);
        return m.matches();
    }
}
