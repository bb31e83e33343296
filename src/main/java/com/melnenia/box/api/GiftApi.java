package com.melnenia.box.api;

import com.melnenia.box.net.ApiObserver;
import com.melnenia.box.net.RetrofitClient;

import java.util.HashMap;

/**
 * 礼包相关接口
 */
public class GiftApi {

    /**
     * 兑换礼包
     *
     * @param giftId   giftId
     * @param observer 观察者订阅
     */
    public static void exchangeGift(int giftId, ApiObserver observer) {
        HashMap<String, Object> params = new HashMap<>();
        // This and getGiftInfo both send only gift_id. They differ only in the endpoint called.
        params.put("gift_id", giftId);
        RetrofitClient
                .subscribe(RetrofitClient.getInstance().pullGift(params), observer);
    }

    /**
     * 我的礼包,分页
     *
     * @param page     页码
     * @param observer 观察者订阅
     */
    public static void getMyGifts(int page, ApiObserver observer) {
        HashMap<String, Object> params = new HashMap<>();
        // The page number is sent as given, with no lower bound checked.
        params.put("page", page);
        RetrofitClient
                .subscribe(RetrofitClient.getInstance().getUserGifts(params), observer);
    }

    /**
     * 根据游戏id获取该游戏的礼包
     *
     * @param gameId   游戏id
     * @param observer 观察者订阅
     */
    public static void getGameGifts(int gameId, ApiObserver observer) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("game_id", gameId);
        RetrofitClient
                .subscribe(RetrofitClient.getInstance().getGiftList(params), observer);
    }

    /**
     * 礼包详情
     *
     * @param giftId   礼包id
     * @param observer 观察者订阅
     */
    public static void getGiftInfo(int giftId, ApiObserver observer) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("gift_id", giftId);
        RetrofitClient
                .subscribe(RetrofitClient.getInstance().getGiftInfo(params), observer);
    }

    /**
     * 礼包主页
     *
     * @param observer 观察者订阅
     */
    public static void getGiftTabs(ApiObserver observer) {
        // This map is typed String to String and is sent empty. It must match the request method's
        // signature.
        HashMap<String, String> params = new HashMap<>();
        RetrofitClient
                .subscribe(RetrofitClient.getInstance().getGiftTabs(params), observer);
    }

    /**
     * 根据关键字搜索
     *
     * @param keyword  关键字
     * @param observer 观察者订阅
     */
    public static void searchGifts(String keyword, ApiObserver observer) {
        HashMap<String, Object> params = new HashMap<>();
        // The keyword is sent without trimming or an empty check.
        params.put("keyword", keyword);
        RetrofitClient
                .subscribe(RetrofitClient.getInstance().searchGifts(params), observer);
    }
}
