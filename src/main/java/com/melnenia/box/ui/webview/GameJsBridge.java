/*
 * Lets JavaScript in the game page call into the app for three actions: reporting role status,
 * opening the share dialog and starting a payment. The WebView invokes @JavascriptInterface
 * methods off the main thread, so each method only posts a Runnable to a main-looper Handler. The
 * UI and network work then runs there. The bound Activity is kept for the share dialog and for
 * handing payment parameters to WebViewGameActivity.
 */
package com.melnenia.box.ui.webview;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.webkit.JavascriptInterface;

import com.melnenia.box.api.PayApi;
import com.melnenia.box.bean.BaseRespBean;
import com.melnenia.box.helper.ShareHelper;
import com.melnenia.box.net.ApiCallback;
import com.melnenia.box.net.ApiObserver;

import java.util.HashMap;

public class GameJsBridge {
    private Activity activity;
    /**
     * Bound to the main looper, so every posted Runnable runs on the UI thread, where the activity
     * and its dialogs may be touched.
     */
    private Handler mainHandler = new Handler(Looper.getMainLooper());

    public GameJsBridge(Activity activity){
        this.activity = activity;
    }

    /**
     * 上报角色状态
     */
    @JavascriptInterface
    public void reportRoleStatus(final String param){
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                HashMap<String ,String > map=new HashMap<>();
                // The raw string from the page is forwarded unparsed under the single key "param".
                map.put("param",param);
                PayApi.reportRole(map, new ApiObserver(new ApiCallback() {
                    @Override
                    public void onError(int code, Throwable e) {
                    }

                    @Override
                    public void onSuccess(BaseRespBean baseRespBean) {
                    }
                }));
            }
        });
    }

    /**
     * 分享
     */
    @JavascriptInterface
    public void showShare(){
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                ShareHelper.showShareDialog(activity);
            }
        });
    }

    /**
     * 支付
     */
    @JavascriptInterface
    public void toPay(final String params){
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                HashMap<String,String> map = new HashMap<>();
                // Precondition: activity must be a WebViewGameActivity, or this cast throws
                // ClassCastException at run time. applyOrder keeps this map so it can be reused
                // when the order is created later.
                map.put("param",params);
                ((WebViewGameActivity)activity).applyOrder(map);
            }
        });
    }
}
