/*
 * Singleton entry point of the login SDK. init stores the app context and captcha id, builds the
 * common request headers, starts location updates when permitted and obtains an app id, either
 * from storage or from the backend's provider list; it then creates the authEngine that performs
 * the token calls. Public operations go through ensureInit, which fails with -2 before init, runs
 * init when no app id is stored, and otherwise continues at once. preGetToken and requestToken use
 * busy flags and answer -6 while a request is running. SMS login runs fetchAuthInfo, then
 * fetchTokenAfterInit, through the two SMS callback classes, which post their results to
 * mainHandler.
 */
package com.welronia.yp.onelogin;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Criteria;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.cmic.sso.sdk.AuthRegisterViewConfig;
import com.geetest.onelogin.OneLoginHelper;
import com.geetest.onelogin.config.OneLoginThemeConfig;
import com.welronia.yp.onelogin.callback.AbsQPResultCallback;
import com.welronia.yp.onelogin.callback.QPResultCallback;
import com.welronia.yp.onepass.ActivityYunpianSMSVerification;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONObject;

public class QPOneLogin {
    /**
     * Main-looper handler created by init; the SMS callbacks and init's network thread post
     * results through it, so init must run first.
     */
    Handler mainHandler;
    /**
     * Set by init, and empty until then, which ensureInit reports as -2. It is sent to the backend
     * as the app id and as the x-captcha-id header.
     */
    String captchaId;
    Context appContext;
    public static boolean logEnabled = false;
    /**
     * The one-login backend that ApiClient posts to.
     */
    public static String baseUrl = "https://mobileauth.api.example/";
    private static volatile QPOneLogin instance;
    /**
     * Stays set while a requestToken call is open; only the engine's final success or failure
     * clears it.
     */
    private boolean tokenBusy = false;
    /**
     * True while the backend fetch started by init is running.
     */
    private boolean initializing = false;
    private boolean preTokenBusy = false;
    /**
     * Created by init once an app id is known. getSDKVersion, dismissAuthActivity and cancel call
     * it directly, so they need a completed init.
     */
    private AuthEngine authEngine;
    /**
     * Stored by requestSmsToken so the SMS activity can report through getSmsCallback.
     */
    QPResultCallback smsCallback;
    Application.ActivityLifecycleCallbacks activityLifecycleCallbacks;
    /**
     * Holds at most one custom view config id and config pair. addOneLoginRegisterViewConfig
     * replaces it and cancel empties it.
     */
    private Map<String, Object> authParams = new HashMap<>();
    private QPOneLogin() {
    }

    /**
     * Passes the stored custom view to OneLoginHelper only when both the id and the config are
     * present; otherwise it does nothing.
     */
    final void applyRegisterViewConfig() {
        String id = (String) authParams.get("KEY_AUTH_REGISTER_VIEW_CONFIG_ID");
        AuthRegisterViewConfig config = (AuthRegisterViewConfig) authParams.get("KEY_AUTH_REGISTER_VIEW_CONFIG");
        if (id != null && config != null) {
            // 如果传递过来的configId和authRegisterViewConfig不为null，则调用sdk的方法设置自定义view
            OneLoginHelper.with().addOneLoginRegisterViewConfig(id, config);
            Logger.logDebug("updateAuthRegisterViewConfig");
        }
    }

    /**
     * Double-checked locking; instance is volatile, so the unsynchronized first read sees it fully
     * built.
     */
    public static QPOneLogin getInstance() {
        if (instance == null) {
            synchronized (QPOneLogin.class) {
                if (instance == null) {
                    instance = new QPOneLogin();
                }
            }
        }
        return instance;
    }

    public void setLogEnable(boolean enable) {
        logEnabled = enable;
        OneLoginHelper.with().setLogEnable(enable);
    }

    public void registerSmsAuthActivityLifecycleCallback(Application.ActivityLifecycleCallbacks callback) {
        activityLifecycleCallbacks = callback;
    }

    public Application.ActivityLifecycleCallbacks getSmsAuthLifecycleCallback() {
        return activityLifecycleCallbacks;
    }

    public QPResultCallback getSmsCallback() {
        return smsCallback;
    }

    /**
     * SMS login, step 1: has the backend send a code to the phone; success carries the cid.
     */
    public void fetchAuthInfo(String phone, QPResultCallback callback) {
        ensureInit(new SmsStartCallback(this, phone, callback));
    }

    /**
     * SMS login, step 2: has the backend check the code typed for the cid.
     */
    public void fetchTokenAfterInit(String cid, String code, QPResultCallback callback) {
        ensureInit(new SmsVerifyCallback(this, cid, code, callback));
    }

    /**
     * Callback results from the network path are posted to the main looper; the cached-appId and
     * busy paths call back synchronously on the caller's thread.
     */
    public void init(Context context, String captchaId, final QPResultCallback callback) {
        OneLoginHelper.with().setLogEnable(logEnabled);
        // The application context is kept instead of the one passed in, so the singleton does not
        // keep an Activity alive.
        this.appContext = context.getApplicationContext();
        this.captchaId = captchaId;
        mainHandler = new Handler(Looper.getMainLooper());
        OneLoginHelper.with().init(context);
        // 获取ClientId
        SpStorage storage = SpStorage.getInstance(context);
        // The client id is created once and saved, so x-client-id stays the same across launches.
        String clientId = storage.get("KEY_STRING_CLIENT_ID", "");
        if (TextUtils.isEmpty(clientId)) {
            clientId = UUID.randomUUID().toString().replace("-", "");
            storage.save("KEY_STRING_CLIENT_ID", clientId);
        }
        // The headers are built only on the first init; a later init with another captchaId keeps
        // the first x-captcha-id.
        if (ApiClient.commonHeaders == null) {
            ApiClient.commonHeaders = new HashMap<>();
            // 公共请求头
            String userAgent = DeviceInfo.getUserAgent(context) + "/SampleOneLoginSDK/v1.0.3";
            ApiClient.commonHeaders.put("User-Agent", userAgent);
            ApiClient.commonHeaders.put("x-client-id", clientId);
            ApiClient.commonHeaders.put("x-app-info", DeviceInfo.buildQueryParams(context));
            ApiClient.commonHeaders.put("x-captcha-id", captchaId);
        }
        // This is the same map object, so the background location task works on the live request
        // headers.
        final Map<String, String> headers = ApiClient.commonHeaders;
        // 有定位权限时监听网络定位，并在后台更新请求头中的位置信息
        try {
            int fineLocation = ContextCompat.checkSelfPermission(context, "android.permission.ACCESS_FINE_LOCATION");
            int coarseLocation = ContextCompat.checkSelfPermission(context, "android.permission.ACCESS_COARSE_LOCATION");
            // Location work happens only when both fine and coarse permission are granted. The
            // listener is created once and reused by later inits, with update minimums of 0 ms and
            // 0 m.
            if (fineLocation == PackageManager.PERMISSION_GRANTED && coarseLocation == PackageManager.PERMISSION_GRANTED) {
                LocationManager locationManager = (LocationManager) context.getSystemService("location");
                new Criteria().setAccuracy(Criteria.ACCURACY_FINE);
                DeviceInfo.locationProvider = "network";
                if (!TextUtils.isEmpty("network")) {
                    if (DeviceInfo.locationListener == null) {
                        DeviceInfo.locationListener = new SingleLocationListener(locationManager);
                    }
                    locationManager.requestLocationUpdates(DeviceInfo.locationProvider, 0L, 0.0F, DeviceInfo.locationListener);
                    new Thread(new LastLocationTask(locationManager, headers)).start();
                }
            }
        } catch (Exception e) {
            // A failure here, such as a SecurityException, is only logged and init carries on.
            Logger.logError("updateLocationHeader e = " + e.toString());
        }
        // With an app id already stored, init finishes at once on the caller's thread and skips
        // the backend; the engine is rebuilt with the current context and captchaId.
        if (!TextUtils.isEmpty(SpStorage.getInstance(context).get("KEY_JY_APP_ID", ""))) {
            initializing = false;
            authEngine = new TokenRequester(context, mainHandler, captchaId);
            callback.onSuccess(JsonResponses.successResponse());
            return;
        }

        // Guards against a second concurrent init starting another request; a call made while one
        // is running fails at once as busy.
        if (!initializing) {
            // 开始初始化
            initializing = true;
            // ApiClient blocks on network I/O, so the fetch runs on a new thread and every outcome
            // is sent back through mainHandler.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    final ApiClient.ApiResult<JSONObject> init = ApiClient.startOneGet(captchaId);
                    // On failure, onFail gets ApiClient's raw message (the server's msg, its error
                    // text or an exception message), not a JSON response.
                    if (!init.isSuccess()) {
                        initializing = false;
                        mainHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                callback.onFail(init.message);
                            }
                        });
                        return;
                    }
                    try {
                        // If the body lacks "providers", this throws and is reported through the
                        // catch as an init error.
                        JSONArray providers = init.body.optJSONArray("providers");
                        // Each provider whose name matches saves its appId and creates the engine.
                        // If none matches, success is still reported but nothing is saved.
                        for (int i = 0; i < providers.length(); i++) {
                            JSONObject object = providers.getJSONObject(i);
                            String providerName = object.optString("name");
                            String appId = object.optString("appId");
                            if (TextUtils.equals(providerName, "geetest")) {
                                SpStorage.getInstance(context).save("KEY_JY_APP_ID", appId);
                                authEngine = new TokenRequester(context, mainHandler, captchaId);
                            }
                        }
                        mainHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                callback.onSuccess(JsonResponses.successResponse());
                            }
                        });
                    } catch (final Exception e) {
                        mainHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                callback.onFail(JsonResponses.errorResponseWithMessage(-1, "init error " + e.toString()));
                            }
                        });
                    }
                    // The success and exception paths clear the flag here; the failure path
                    // cleared it before returning.
                    initializing = false;
                }
            }).start();
        } else {
            // A second init while one is running fails at once with -6, "method busy", and does
            // not wait for the first.
            callback.onFail(JsonResponses.errorResponse(-6));
        }
    }

    public String getSDKVersion() {
        // Delegates to authEngine, so init must have created it first.
        return authEngine.getSdkVersion();
    }

    /**
     * 在app的任意位置调用，用来预请求接入码。
     */
    public void preGetToken(final QPResultCallback callback) {
        ensureInit(new QPResultCallback() {
            @Override
            public void onSuccess(String response) {
                // preTokenBusy stays true until the running request answers.
                if (!preTokenBusy) {
                    preTokenBusy = true;
                    // callback may be null here; the busy flag is cleared after the caller's
                    // callback has run.
                    authEngine.preGetToken(new QPResultCallback() {
                        @Override
                        public void onSuccess(String response) {
                            if (callback != null) {
                                callback.onSuccess(response);
                            }
                            preTokenBusy = false;
                        }

                        @Override
                        public void onFail(String response) {
                            if (callback != null) {
                                callback.onFail(response);
                            }
                            preTokenBusy = false;
                        }
                    });
                } else {
                    // A call made while busy fails with -6 and leaves the running request alone.
                    if (callback != null) {
                        callback.onFail(JsonResponses.errorResponseWithMessage(-6, "preGetToken busy"));
                    }
                }
            }

            @Override
            public void onFail(String response) {
                if (callback != null) {
                    callback.onFail(response);
                }
            }
        });

    }

    /**
     * 在app的任意位置调用，用来短信验证码登录校验
     *
     * @param callback 授权登录结果回调
     */
    public void requestSmsToken(final QPResultCallback callback) {
        // The callback is kept for the activity to fetch. FLAG_ACTIVITY_NEW_TASK is needed because
        // the activity is started from an application context rather than an Activity.
        this.smsCallback = callback;
        Intent intent = new Intent(appContext, ActivityYunpianSMSVerification.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        appContext.startActivity(intent);
    }

    /**
     * 在app的任意位置调用，用来请求授权登录
     *
     * @param oneLoginThemeConfig 配置
     * @param callback            授权登录结果回调
     */
    public void requestToken(final OneLoginThemeConfig oneLoginThemeConfig, final AbsQPResultCallback callback) {
        ensureInit(new QPResultCallback() {
            @Override
            public void onSuccess(String response) {
                // tokenBusy stays true until the running request answers.
                if (!tokenBusy) {
                    tokenBusy = true;
                    // The wrapper forwards each UI event to the caller unchanged and clears
                    // tokenBusy only on the final success or failure.
                    authEngine.requestToken(oneLoginThemeConfig, new AbsQPResultCallback() {
                        @Override
                        public void onSuccess(String response) {
                            callback.onSuccess(response);
                            tokenBusy = false;
                        }

                        @Override
                        public void onFail(String response) {
                            callback.onFail(response);
                            tokenBusy = false;
                        }

                        @Override
                        public void onAuthActivityCreate(Activity activity) {
                            callback.onAuthActivityCreate(activity);
                        }

                        @Override
                        public void onAuthWebActivityCreate(Activity activity) {
                            callback.onAuthWebActivityCreate(activity);
                        }

                        @Override
                        public void onPrivacyCheckBoxClick(boolean checked) {
                            callback.onPrivacyCheckBoxClick(checked);
                        }

                        @Override
                        public void onLoginButtonClick() {
                            callback.onLoginButtonClick();
                        }

                        @Override
                        public void onPrivacyClick(String name, String url) {
                            callback.onPrivacyClick(name, url);
                        }
                    });
                } else {
                    // A second request while one is open fails with -6 "requestToken busy".
                    callback.onFail(JsonResponses.errorResponseWithMessage(-6, "requestToken busy"));
                }
            }

            @Override
            public void onFail(String response) {
                callback.onFail(response);
            }
        });
    }

    /**
     * 关闭授权登录相关页面
     */
    public void dismissAuthActivity() {
        authEngine.dismissAuthPage();
    }

    public void cancel() {
        // Also drops the stored view config and lifecycle callback, so both must be set again
        // before the next login.
        authEngine.cancel();
        authParams.clear();
        activityLifecycleCallbacks = null;
    }

    public void addOneLoginRegisterViewConfig(String configId, AuthRegisterViewConfig authRegisterViewConfig) {
        // Clearing first keeps only the latest config pair.
        authParams.clear();
        authParams.put("KEY_AUTH_REGISTER_VIEW_CONFIG_ID", configId);
        authParams.put("KEY_AUTH_REGISTER_VIEW_CONFIG", authRegisterViewConfig);
    }

    /**
     * Gives one of three outcomes. With no captchaId it fails with -2. When storage holds no app
     * id it runs init and turns any init failure into -3, dropping init's detail. Otherwise it
     * calls onSuccess("") at once. Depending on the path, the callback may run on the caller's
     * thread or on the main thread.
     */
    final void ensureInit(final QPResultCallback callback) {
        if (TextUtils.isEmpty(captchaId)) {
            String errorResponse = JsonResponses.errorResponse(-2);
            Logger.logError(errorResponse);
            callback.onFail(errorResponse);
            return;
        }
        String appId = SpStorage.getInstance(appContext).getAppId();
        if (TextUtils.isEmpty(appId)) {
            // Reruns init with the captchaId already stored, which also reuses the existing
            // headers.
            init(appContext, captchaId, new QPResultCallback() {
                @Override
                public void onSuccess(String response) {
                    callback.onSuccess(response);
                }

                @Override
                public void onFail(String response) {
                    String errorResponse = JsonResponses.errorResponse(-3);
                    Logger.logError(errorResponse);
                    callback.onFail(errorResponse);
                }
            });
        } else {
            callback.onSuccess("");
        }
    }
}
