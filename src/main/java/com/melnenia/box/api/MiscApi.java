package com.melnenia.box.api;

import com.blankj.utilcode.util.AppUtils;
import com.melnenia.box.net.ApiObserver;
import com.melnenia.box.net.RetrofitClient;

import java.util.HashMap;

/**
 * 杂项接口
 */
public class MiscApi {

    /**
     * 检查app版本更新
     *
     * @param observer 观察者订阅
     */
    public static void checkAppVersion(ApiObserver observer) {
        HashMap<String, Object> params = new HashMap<>();
        // Both the version code and the version name are sent, so the server can compare either
        // one.
        params.put("versionCode", AppUtils.getAppVersionCode());
        params.put("versionName", AppUtils.getAppVersionName());
        RetrofitClient
                .subscribe(RetrofitClient.getInstance().checkUpdate(params), observer);
    }

    /**
     * 获取用户的个人信息
     *
     * @param observer 观察者订阅
     */
    public static void getProfile(ApiObserver observer) {
        HashMap<String, Object> params = new HashMap<>();
        // The request body is empty. The user is identified by the request itself.
        RetrofitClient
                .subscribe(RetrofitClient.getInstance().easyRegister(params), observer);
    }

    /**
     * 获取首页banner
     *
     * @param observer 观察者订阅
     */
    public static void getHomeBanner(ApiObserver observer) {
        HashMap<String, Object> params = new HashMap<>();
        RetrofitClient
                .subscribe(RetrofitClient.getInstance().getHotSearch(params), observer);
    }

    /**
     * 获取首页公告
     *
     * @param observer 观察者订阅
     */
    public static void getNoticeList(ApiObserver observer) {
        // This map is typed String to String, unlike the Object maps used elsewhere. It must match
        // the request method's parameter type.
        HashMap<String, String> params = new HashMap<>();
        RetrofitClient
                .subscribe(RetrofitClient.getInstance().getPlayHistory(params), observer);
    }

    /**
     * 获取设置页信息
     *
     * @param observer 观察者订阅
     */
    public static void getSettings(ApiObserver observer) {
        HashMap<String, Object> params = new HashMap<>();
        RetrofitClient
                .subscribe(RetrofitClient.getInstance().getPoster(params), observer);
    }

    /**
     * 获取游戏详情
     *
     * @param gameId gameId
     * @param observer 观察者订阅
     */
    public static void getGameDetail(int gameId, ApiObserver observer) {
        HashMap<String, Object> params = new HashMap<>();
        // The game id is sent as an int under the key game_id.
        params.put("game_id", gameId);
        RetrofitClient
                .subscribe(RetrofitClient.getInstance().playGame(params), observer);
    }

    /**
     * 获取推荐列表
     *
     * @param observer 观察者订阅
     */
    public static void getRecommendList(ApiObserver observer) {
        // This map is also typed String to String and is sent empty.
        HashMap<String, String> params = new HashMap<>();
        RetrofitClient
                .subscribe(RetrofitClient.getInstance().getHomeTabs(params), observer);
    }

    /**
     * 获取游戏状态
     *
     * @param gameId gameId
     * @param observer 观察者订阅
     */
    public static void getGameStatus(int gameId, ApiObserver observer) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("game_id", gameId);
        RetrofitClient
                .subscribe(RetrofitClient.getInstance().getGameInfo(params), observer);
    }

    /**
     * 根据关键字搜索游戏
     *
     * @param keyword  关键字
     * @param observer 观察者订阅
     */
    public static void searchGame(String keyword, ApiObserver observer) {
        HashMap<String, Object> params = new HashMap<>();
        // The keyword is sent as given. Null and empty values are not filtered out.
        params.put("keyword", keyword);
        RetrofitClient
                .subscribe(RetrofitClient.getInstance().searchGames(params), observer);
    }

    /**
     * 请求url附加的params
     *
     * @param params   请求参数
     * @param observer 观察者订阅
     */
    public static void requestWithParams(HashMap<String, Object> params, ApiObserver observer) {
        // The caller's map is sent unchanged, so its keys must be the exact request keys.
        RetrofitClient.subscribe(RetrofitClient.getInstance().createGameOrder(params), observer);
    }

    /**
     * 根据关键字搜索
     *
     * @param keyword  搜索关键字
     * @param observer 观察者订阅
     */
    public static void searchApps(String keyword, ApiObserver observer) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("keyword", keyword);
        // This is the same request shape as searchGame, but it calls a different endpoint.
        RetrofitClient.subscribe(RetrofitClient.getInstance().searchNews(params), observer);
    }

    /**
     * 获取用户协议、隐私政策
     *
     * @param observer 观察者订阅
     */
    public static void getAbout(ApiObserver observer) {
        HashMap<String, Object> params = new HashMap<>();
        RetrofitClient.subscribe(RetrofitClient.getInstance().getAbout(params), observer);
    }

}
