package com.melnenia.box.api;

import com.melnenia.box.net.ApiObserver;
import com.melnenia.box.net.RetrofitClient;

import java.util.HashMap;

/**
 * 账号相关接口,密码登陆,验证码,注册,注销
 */
public class AccountApi {

    /**
     * 密码登陆接口
     *
     * @param phone    手机号
     * @param password 密码
     * @param observer 观察者订阅
     */
    public static void login(String phone, String password, ApiObserver observer) {
        // The phone number is sent under the key username.
        HashMap<String, String> params = new HashMap<>();
        params.put("username", phone);
        params.put("password", password);
        RetrofitClient
                .subscribe(RetrofitClient.getInstance().login(params), observer);
    }

    /**
     * 微信登录
     *
     * @param code     微信授权返回的code
     * @param observer 观察者订阅
     */
    public static void loginWithWechat(String code, ApiObserver observer) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("code", code);
        RetrofitClient
                .subscribe(RetrofitClient.getInstance().loginWeixin(params), observer);
    }

    /**
     * 发送短信验证码
     *
     * @param phone    手机号
     * @param type     验证码类型
     * @param observer 观察者订阅
     */
    public static void sendSmsCode(String phone, int type, ApiObserver observer) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("phone", phone);
        // The type selects which kind of code the server sends. It is passed through unchanged.
        params.put("type", type);
        RetrofitClient
                .subscribe(RetrofitClient.getInstance().sendLoginSms(params), observer);
    }

    /**
     * qq登陆
     *
     * @param accessToken qq的accessToken
     * @param observer    观察者订阅
     */
    public static void loginWithQq(String accessToken, ApiObserver observer) {
        HashMap<String, Object> params = new HashMap<>();
        // The key is all lowercase, accesstoken, to match what the server expects.
        params.put("accesstoken", accessToken);
        RetrofitClient
                .subscribe(RetrofitClient.getInstance().loginQq(params), observer);
    }

    /**
     * 验证码登录
     *
     * @param phone    手机号
     * @param code     验证码
     * @param hashcode hashcode
     * @param type     验证码类型
     * @param observer 观察者订阅
     */
    public static void loginWithSms(String phone, String code, String hashcode, int type,
                                       ApiObserver observer) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("phone", phone);
        // The hashcode returned when the SMS was sent must accompany the code.
        params.put("hashcode", hashcode);
        params.put("code", code);
        params.put("type", type);
        RetrofitClient
                .subscribe(RetrofitClient.getInstance().loginSms(params), observer);
    }

    /**
     * 验证身份
     *
     * @param hashcode 发送短信时返回的hashcode
     * @param code     验证码
     * @param observer 观察者订阅
     */
    public static void verifyIdentity(String hashcode, String code, ApiObserver observer) {
        HashMap<String, Object> params = new HashMap<>();
        // The hashcode and code must come from the same SMS request.
        params.put("hashcode", hashcode);
        params.put("code", code);
        RetrofitClient
                .subscribe(RetrofitClient.getInstance().validatePhone(params), observer);
    }

    /**
     * 获取验证码,手机号为空时不传
     *
     * @param phone    手机号
     * @param type     type
     * @param observer listener
     */
    public static void requestVerifyCode(String phone, final int type, ApiObserver observer) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("type", type);
        // Only null omits the phone number. An empty string is still sent.
        if (phone != null) {
            params.put("phone", phone);
        }
        RetrofitClient
                .subscribe(RetrofitClient.getInstance().sendPhoneSms(params), observer);
    }

    /**
     * 绑定手机号
     *
     * @param code     验证码
     * @param phone    绑定的手机号
     * @param hashcode hashcode
     * @param observer 观察者订阅
     */
    public static void bindPhone(String code, final String phone, final String hashcode,
                                 ApiObserver observer) {
        HashMap<String, Object> params = new HashMap<>();
        // All three values are sent, even when null.
        params.put("code", code);
        params.put("phone", phone);
        params.put("hashcode", hashcode);
        RetrofitClient
                .subscribe(RetrofitClient.getInstance().bindPhone(params), observer);
    }

    /**
     * 更换绑定手机号
     *
     * @param originHashcode 旧手机号hashcode
     * @param oldPhoneCode   旧手机号验证码
     * @param newHashcode    新手机号hashcode
     * @param newPhone       新手机号
     * @param newPhoneCode   新手机号验证码
     * @param observer       观察者订阅
     */
    public static void changePhone(String originHashcode, String oldPhoneCode, String newHashcode,
                                   String newPhone, String newPhoneCode, ApiObserver observer) {
        HashMap<String, Object> params = new HashMap<>();
        // The validate_ keys carry the old number's proof and the replace_ keys carry the new
        // number and its proof. Each hashcode must pair with its own code.
        params.put("validate_hashcode", originHashcode);
        params.put("validate_code", oldPhoneCode);
        params.put("replace_hashcode", newHashcode);
        params.put("replace_phone", newPhone);
        params.put("replace_code", newPhoneCode);
        RetrofitClient
                .subscribe(RetrofitClient.getInstance().replacePhone(params), observer);
    }

    /**
     * 重置密码
     *
     * @param phone       手机号
     * @param code        验证码
     * @param hashcode    hashcode
     * @param newPassword 要设置的新密码
     * @param observer    观察者订阅
     */
    public static void resetPassword(String phone, final String code, final String hashcode, String newPassword,
                                     ApiObserver observer) {
        HashMap<String, Object> params = new HashMap<>();
        // The reset needs the hashcode from the SMS request, along with its code.
        params.put("phone", phone);
        params.put("code", code);
        params.put("hashcode", hashcode);
        params.put("new_password", newPassword);

        RetrofitClient
                .subscribe(RetrofitClient.getInstance().resetPassword(params), observer);
    }

    /**
     * 一键登录: 云片校验通过的 cid 登录
     *
     * @param cid      云片返回的 cid
     * @param observer 观察者订阅
     */
    public static void loginYunpian(String cid, ApiObserver observer) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("cid", cid);
        RetrofitClient
                .subscribe(RetrofitClient.getInstance().loginYunpian(params), observer);
    }

    /**
     * 注销接口
     *
     * @param observer 观察者订阅
     */
    public static void logout(ApiObserver observer) {
        // The request body is empty. The server signs out the current session.
        HashMap<String, Object> params = new HashMap<>();
        RetrofitClient
                .subscribe(RetrofitClient.getInstance().logout(params), observer);
    }
}
