/*
 * Application subclass that sets up the app's libraries once per process. The constructor
 * registers share-platform keys. onCreate then initialises the utility helpers, the popup colour
 * and analytics. After that it runs the X5 web core, the Sonic web engine, one-tap login and crash
 * handling, in that order. Logging and error detail in several of these follow Utils.mDebug, so
 * that one flag switches debug output across them.
 */
package com.melnenia.box.app;

import android.util.Log;

import com.lxj.xpopup.XPopup;
import com.welronia.yp.onelogin.QPOneLogin;
import com.welronia.yp.onelogin.callback.QPResultCallback;
import com.tencent.smtt.export.external.TbsCoreSettings;
import com.tencent.smtt.sdk.QbSdk;
import com.tencent.sonic.sdk.SonicConfig;
import com.tencent.sonic.sdk.SonicEngine;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.socialize.PlatformConfig;
import com.melnenia.box.MainActivity;
import com.melnenia.box.R;
import com.melnenia.box.config.TypedValue;
import com.melnenia.box.ui.webview.WebSonicRuntime;
import com.melnenia.box.util.Utils;

import java.util.HashMap;

import me.goldze.mvvmhabit.base.BaseApplication;
import me.goldze.mvvmhabit.crash.CaocConfig;
import me.goldze.mvvmhabit.utils.KLog;

import org.greenrobot.eventbus.EventBus;

public class App extends BaseApplication {

    /**
     * Runs when the process creates the Application, before onCreate, so the share keys are
     * registered ahead of everything set up below.
     */
    public App() {
        PlatformConfig.setWeixin("YOUR_WEIXIN_APP_ID", "YOUR_WEIXIN_APP_SECRET");
        PlatformConfig.setQQZone("YOUR_QQ_APP_ID", "YOUR_QQ_APP_KEY");
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Both Utils classes get the Application context before any other setup in this method.
        Utils.init(this);
        com.blankj.utilcode.util.Utils.init(this);
        XPopup.setPrimaryColor(getResources().getColor(R.color.colorPrimary));
        UMConfigure.init(this, "YOUR_UMENG_APP_KEY", "anzhi", UMConfigure.DEVICE_TYPE_PHONE, "");
        UMConfigure.setLogEnabled(Utils.mDebug);
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
        initX5Environment();
        initWebSonic();
        initOneLogin();
        initCrashHandler();
    }

    /**
     * 初始化统一登录SDK
     */
    private void initOneLogin() {
        QPOneLogin.getInstance().setLogEnable(Utils.mDebug);
        // Token pre-fetch starts only from the init success callback, so it never runs before init
        // has succeeded. The preGetToken callbacks and the init failure callback are all empty, so
        // their results are dropped.
        QPOneLogin.getInstance().init(this, "YOUR_ONELOGIN_APP_ID", new QPResultCallback() {
            @Override
            public void onSuccess(String s) {
                QPOneLogin.getInstance().preGetToken(new QPResultCallback() {
                    @Override
                    public void onSuccess(String s) {

                    }

                    @Override
                    public void onFail(String s) {

                    }
                });
            }

            @Override
            public void onFail(String s) {

            }
        });
    }

    /**
     * webSonic初始化
     */
    private void initWebSonic() {
        // Creates the engine only when SonicEngine reports no usable instance yet, so a repeated
        // call does not build a second engine.
        if (!SonicEngine.isGetInstanceAllowed()) {
            SonicEngine.createInstance(new WebSonicRuntime(getApplicationContext()),
                    new SonicConfig.Builder().build());
        }
    }

    /**
     * 初始化x5浏览器环境
     */
    private void initX5Environment() {
        HashMap<String, Object> map = new HashMap<>();
        // The speedy class-loader setting is passed through initTbsSettings before
        // initX5Environment is called.
        map.put(TbsCoreSettings.TBS_SETTINGS_USE_SPEEDY_CLASSLOADER, true);
        QbSdk.initTbsSettings(map);
        QbSdk.PreInitCallback preInitCallback = new QbSdk.PreInitCallback() {
            @Override
            public void onCoreInitFinished() {

            }

            @Override
            public void onViewInitFinished(boolean success) {
                // On success, a TypedValue holding 456 and "true" is posted on the default
                // EventBus. On failure the whole method runs again: it re-applies the settings and
                // registers a fresh callback, and no count of attempts is kept.
                if (success) {
                    EventBus.getDefault().post(new TypedValue(456, "true"));
                } else {
                    //重新初始化
                    initX5Environment();
                }
                Log.d("app", "onCoreInitFinished: " + success);
            }
        };
        QbSdk.initX5Environment(getApplicationContext(), preInitCallback);
    }

    /**
     * 初始化全局异常捕获
     */
    private void initCrashHandler() {
        KLog.init(Utils.mDebug);
        // The builder only collects settings, and apply() at the end puts them into effect, so any
        // new option must be set before that call.
        CaocConfig.Builder config = CaocConfig.Builder.create();
        config.backgroundMode(CaocConfig.BACKGROUND_MODE_SILENT);
        config.enabled(true);
        config.showErrorDetails(Utils.mDebug);
        config.showRestartButton(true);
        config.trackActivities(true);
        config.minTimeBetweenCrashesMs(2000);
        config.restartActivity(MainActivity.class);
        config.eventListener(new CustomEventListener());
        config.apply();
    }
}
