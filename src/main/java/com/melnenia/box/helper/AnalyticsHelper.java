/*
 * Reports login, registration and payment events to the analytics SDK, reading the saved uid from
 * shared preferences when the caller gives none. Each event carries a map keyed by userid plus
 * event fields and is sent with the context held in Utils.mContext, so that context must be set
 * before any call.
 */
package com.melnenia.box.helper;

import com.umeng.analytics.MobclickAgent;
import com.umeng.analytics.game.UMGameAgent;
import com.melnenia.box.util.SharedPreUtil;
import com.melnenia.box.util.Utils;

import java.util.HashMap;
import java.util.Map;

/**
 * 统计分析工具类
 */
public class AnalyticsHelper {

    /**
     * 上报登录数据
     *
     * @param uid         用户id
     * @param isFirstTime 是否首次登录
     * @param method      登录方式
     */
    public static void reportLogin(int uid, boolean isFirstTime, String method) {
        // The uid becomes a string by concatenation. The sign-in profile is recorded before either
        // event, so a first-time login counts as both a sign-in and a registration.
        MobclickAgent.onProfileSignIn(method, uid + "");
        if (isFirstTime) {
            reportRegister(uid);
        } else {
            Map<String, Object> map = new HashMap<>();
            map.put("userid", uid);
            MobclickAgent.onEvent(Utils.mContext, "__login", map);
        }
    }

    /**
     * 上报注册事件
     *
     * @param uid 用户id
     */
    public static void reportRegister(int uid) {
        Map<String, Object> map = new HashMap<>();
        map.put("userid", uid);
        MobclickAgent.onEvent(Utils.mContext, "__register", map);
    }

    /**
     * 上报充值数据
     *
     * @param orderId 订单号
     * @param money   金额
     * @param item    商品项
     */
    public static void reportPayment(String orderId, double money, String item) {
        Map<String, Object> map = new HashMap<>();
        // Falls back to 0 when no uid is saved, so a payment made before a uid is stored is still
        // reported, under user 0.
        map.put("userid", SharedPreUtil.getInt("uid", 0));
        map.put("orderid", orderId);
        map.put("item", item);
        map.put("amount", money);
        MobclickAgent.onEvent(Utils.mContext, "__finish_payment", map);
        // Both game-agent calls pass ten times the money as the second amount; for money 6.0 that
        // is 60.0.
        UMGameAgent.pay(money, money * 10, 2);
        UMGameAgent.exchange(money, "", money * 10, 2, orderId);
    }

    /**
     * 支付提交时统计
     *
     * @param orderId 订单号
     * @param money   金额
     */
    public static void reportPaymentSubmit(String orderId, double money) {
        Map<String, Object> map = new HashMap<>();
        map.put("userid", SharedPreUtil.getInt("uid", 0));
        map.put("orderid", orderId);
        map.put("item", "平台币");
        // Amount is sent as text here, for 6.0 the string "6.0", while reportPayment puts the
        // double itself.
        map.put("amount", "" + money);
        MobclickAgent.onEvent(Utils.mContext, "__submit_payment", map);
    }

}
