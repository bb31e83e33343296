package com.melnenia.box.api;

import com.melnenia.box.net.ApiObserver;
import com.melnenia.box.net.RetrofitClient;

import java.util.HashMap;

/**
 * 订单相关, list, submit
 */
public class OrderApi {

    /**
     * 获取订单列表,只获取第一页
     *
     * @param observer 观察者订阅
     */
    public static void getOrderList(ApiObserver observer) {
        HashMap<String, Object> params = new HashMap<>();
        // The page is fixed at 1, so later pages are never requested through this method.
        params.put("page", 1);
        RetrofitClient
                .subscribe(RetrofitClient.getInstance().getPointsDetail(params), observer);
    }

    /**
     * 提交订单信息
     *
     * @param goodsId  物品id
     * @param name     收货人
     * @param phone    收货电话
     * @param address  收货地址
     * @param area     行政区域
     * @param observer 观察者
     */
    public static void submitOrder(int goodsId, String name, String phone, String address, String area,
                                   ApiObserver observer) {
        HashMap<String, Object> params = new HashMap<>();
        // All five fields are sent as given, with no validation.
        params.put("goods_id", goodsId);
        params.put("name", name);
        params.put("phone", phone);
        params.put("address", address);
        params.put("area", area);
        RetrofitClient
                .subscribe(RetrofitClient.getInstance().payGood(params), observer);
    }

    /**
     * 积分商城 实物商品列表
     *
     * @param page     页码
     * @param observer 观察者订阅
     */
    public static void getGoodsList(int page, ApiObserver observer) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("page", page);
        RetrofitClient
                .subscribe(RetrofitClient.getInstance().getGoodsList(params), observer);
    }

    /**
     * 积分商城 虚拟物品列表
     *
     * @param page     页码
     * @param observer 观察者订阅
     */
    public static void getVrGiftList(int page, ApiObserver observer) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("page", page);
        RetrofitClient
                .subscribe(RetrofitClient.getInstance().getVrGiftList(params), observer);
    }

}
