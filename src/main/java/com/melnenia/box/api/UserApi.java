package com.melnenia.box.api;

import com.melnenia.box.net.ApiObserver;
import com.melnenia.box.net.RetrofitClient;
import com.melnenia.box.util.UploadUtil;

import java.io.File;
import java.util.HashMap;
import java.util.TreeMap;

/**
 * 用户相关接口,修改头像,昵称,查看余额等
 */
public class UserApi {

    /**
     * 获取资讯列表
     *
     * @param page     页码
     * @param observer 观察者订阅
     */
    public static void getNewsList(int page, ApiObserver observer) {
        HashMap<String, Object> params = new HashMap<>();
        // The page number is sent as given.
        params.put("page", page);
        RetrofitClient
                .subscribe(RetrofitClient.getInstance().getNewsList(params), observer);
    }

    /**
     * 会员积分签到; uid 不会被传给接口
     *
     * @param uid      用户id
     * @param observer 观察者订阅
     */
    public static void signIn(String uid, ApiObserver observer) {
        // The uid argument is never put into the map, so the request body is empty.
        HashMap<String, Object> params = new HashMap<>();
        RetrofitClient
                .subscribe(RetrofitClient.getInstance().signIn(params), observer);
    }

    /**
     * 获取用户信息; uid 不会被传给接口
     *
     * @param uid      用户id
     * @param observer 观察者订阅
     */
    public static void getUserInfo(String uid, ApiObserver observer) {
        // The map is typed String to String and sent empty. The uid is not used.
        HashMap<String, String> params = new HashMap<>();
        RetrofitClient
                .subscribe(RetrofitClient.getInstance().getUserInfo(params), observer);
    }

    /**
     * 分页获取积分明细
     *
     * @param page     页码
     * @param observer 观察者订阅
     */
    public static void getPointsDetail(int page, ApiObserver observer) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("page", page);
        // This calls the points detail request, with the page number as given.
        RetrofitClient
                .subscribe(RetrofitClient.getInstance().getPointsDetail(params), observer);
    }

    /**
     * 更新昵称
     *
     * @param name     用户名称
     * @param observer 观察者订阅
     */
    public static void updateNickname(String name, ApiObserver observer) {
        HashMap<String, Object> params = new HashMap<>();
        // The name is sent without trimming or a length check.
        params.put("nickname", name);
        RetrofitClient
                .subscribe(RetrofitClient.getInstance().editNickname(params), observer);
    }


    /**
     * 获取客服信息
     *
     * @param observer 观察者订阅
     */
    public static void getCustomerService(ApiObserver observer) {
        HashMap<String, Object> params = new HashMap<>();
        RetrofitClient
                .subscribe(RetrofitClient.getInstance().getCustomerService(params), observer);
    }

    /**
     * 头像上传
     */
    public static void uploadAvatar(File imgFile, ApiObserver observer) {
        // This map is never passed to the request.
        TreeMap<String, Object> params = new TreeMap<>();
        // The file is sent as a multipart part named face.
        RetrofitClient
                .subscribe(RetrofitClient.getInstance().editFace(UploadUtil.uploadImage("face", imgFile)),
                        observer);
    }

    /**
     * 修改密码
     *
     * @param oldPassword 旧密码
     * @param newPassword 新密码
     * @param observer    观察者订阅
     */
    public static void changePassword(String oldPassword, String newPassword, ApiObserver observer) {
        HashMap<String, Object> params = new HashMap<>();
        // The old password is sent along with the new one. Neither is checked on the client.
        params.put("old_password", oldPassword);
        params.put("new_password", newPassword);
        RetrofitClient
                .subscribe(RetrofitClient.getInstance().editPassword(params), observer);
    }

    /**
     * 实名认证
     *
     * @param name     身份证名称
     * @param number   身份证号
     * @param observer 观察者
     */
    public static void verifyRealName(String name, String number, ApiObserver observer) {
        HashMap<String, Object> params = new HashMap<>();
        // The name and id number are sent under the keys id_name and id_num.
        params.put("id_name", name);
        params.put("id_num", number);
        RetrofitClient
                .subscribe(RetrofitClient.getInstance().verifyIdCard(params), observer);
    }

    /**
     * 获取用户余额
     *
     * @param observer 观察者
     */
    public static void getBalance(ApiObserver observer) {
        // The request body is empty.
        HashMap<String, Object> params = new HashMap<>();
        RetrofitClient
                .subscribe(RetrofitClient.getInstance().getCoinDetail(params), observer);
    }

}
