/*
 * Wraps miscellaneous server requests as static calls. Each method builds a parameter map, asks
 * the shared RetrofitClient instance for the matching request, and hands it with the caller's
 * ApiObserver to RetrofitClient.subscribe, so results arrive only through that observer. The
 * methods keep no state and can be called in any order. Most send an empty map or a single key,
 * and createGameOrder is the one that forwards a map built by the caller.
 */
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
        // The version code and name are read from the installed app package at call time, so the
        // request always describes the build that is running.
        params.put("versionCode", AppUtils.getAppVersionCode());
        params.put("versionName", AppUtils.getAppVersionName());
        RetrofitClient
                .subscribe(RetrofitClient.getInstance().checkUpdate(params), observer);
    }

    /**
     * 一键游戏账号注册
     *
     * @param observer 观察者订阅
     */
    public static void easyRegister(ApiObserver observer) {
        // No parameters are added, but the empty map is still passed to the request call.
        HashMap<String, Object> params = new HashMap<>();
        RetrofitClient
                .subscribe(RetrofitClient.getInstance().easyRegister(params), observer);
    }

    /**
     * 获取热搜词
     *
     * @param observer 观察者订阅
     */
    public static void getHotSearch(ApiObserver observer) {
        HashMap<String, Object> params = new HashMap<>();
        RetrofitClient
                .subscribe(RetrofitClient.getInstance().getHotSearch(params), observer);
    }

    /**
     * 获取游戏历史记录
     *
     * @param observer 观察者订阅
     */
    public static void getPlayHistory(ApiObserver observer) {
        // This map is typed String to String, unlike most maps here, but it stays empty.
        HashMap<String, String> params = new HashMap<>();
        RetrofitClient
                .subscribe(RetrofitClient.getInstance().getPlayHistory(params), observer);
    }

    /**
     * 获取海报
     *
     * @param observer 观察者订阅
     */
    public static void getPoster(ApiObserver observer) {
        HashMap<String, Object> params = new HashMap<>();
        RetrofitClient
                .subscribe(RetrofitClient.getInstance().getPoster(params), observer);
    }

    /**
     * 游玩游戏
     *
     * @param gameId gameId
     * @param observer 观察者订阅
     */
    public static void playGame(int gameId, ApiObserver observer) {
        HashMap<String, Object> params = new HashMap<>();
        // The id goes out as given, with no check for zero or negative values before the request.
        params.put("game_id", gameId);
        RetrofitClient
                .subscribe(RetrofitClient.getInstance().playGame(params), observer);
    }

    /**
     * 获取首页
     *
     * @param observer 观察者订阅
     */
    public static void getHomeTabs(ApiObserver observer) {
        HashMap<String, String> params = new HashMap<>();
        RetrofitClient
                .subscribe(RetrofitClient.getInstance().getHomeTabs(params), observer);
    }

    /**
     * 获取游戏详情
     *
     * @param gameId gameId
     * @param observer 观察者订阅
     */
    public static void getGameInfo(int gameId, ApiObserver observer) {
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
        // A null or empty keyword is put into the map unchanged, with no trimming or length check
        // before the request.
        params.put("keyword", keyword);
        RetrofitClient
                .subscribe(RetrofitClient.getInstance().searchGames(params), observer);
    }

    /**
     * 游戏下单
     *
     * @param params   请求参数
     * @param observer 观察者订阅
     */
    public static void createGameOrder(HashMap<String, Object> params, ApiObserver observer) {
        // The caller's map is passed on as is, with no keys added here, so the caller chooses
        // every order field.
        RetrofitClient.subscribe(RetrofitClient.getInstance().createGameOrder(params), observer);
    }

    /**
     * 根据关键字搜索资讯
     *
     * @param keyword  搜索关键字
     * @param observer 观察者订阅
     */
    public static void searchNews(String keyword, ApiObserver observer) {
        HashMap<String, Object> params = new HashMap<>();
        // As with searchGame, a null or empty keyword is sent unchanged.
        params.put("keyword", keyword);
        // This is the same request shape as searchGame, but it searches the news.
        RetrofitClient.subscribe(RetrofitClient.getInstance().searchNews(params), observer);
    }

    /**
     * 获取用户协议、隐私政策
     *
     * @param observer 观察者订阅
     */
    public static void getAbout(ApiObserver observer) {
        // Empty parameters: the agreement and privacy texts come back only through the observer.
        HashMap<String, Object> params = new HashMap<>();
        RetrofitClient.subscribe(RetrofitClient.getInstance().getAbout(params), observer);
    }

}
