package com.melnenia.box.net;

import android.util.Log;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.DeviceUtils;
import com.umeng.R;
import com.melnenia.box.config.AppConfig;
import com.melnenia.box.util.DeviceUtil;
import com.melnenia.box.util.ParamSign;
import com.melnenia.box.util.SharedPreUtil;
import com.melnenia.box.util.Utils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.i;
import io.reactivex.l;

import java.io.File;
import java.io.IOException;
import java.util.Collections;
import java.util.TreeMap;
import java.util.concurrent.TimeUnit;

import okhttp3.Protocol;
import okhttp3.a0;
import okhttp3.b0;
import okhttp3.logging.HttpLoggingInterceptor;
import okhttp3.q;
import okhttp3.s;
import okhttp3.u;
import okhttp3.w;
import okhttp3.x;
import okhttp3.z;

import retrofit2.adapter.rxjava2.g;
import retrofit2.m;

/**
 * 网络请求
 */
public class RetrofitClient {
    private static ApiService apiService;

    private RetrofitClient() {
    }

    /**
     * Double-checked lazy creation; the first caller builds the whole OkHttp and Retrofit stack.
     */
    public static ApiService getInstance() {
        if (apiService == null) {
            synchronized (RetrofitClient.class) {
                if (apiService == null) {
                    initRetrofit();
                }
            }
        }
        return apiService;
    }

    private static okhttp3.c_2 createCache() {
        // The cache directory name comes from the app name string, so changing that string starts
        // a new, empty cache.
        String CACHE_NAME = Utils.mContext.getString(R.string.app_name) +"_cache";
        File cacheFile = new File(Utils.mContext.getCacheDir(), CACHE_NAME);
        // Cache limit is 100 * 1024 * 1024 = 104,857,600 bytes (100 MiB).
        return new okhttp3.c_2(cacheFile, 100 * 1024 * 1024);
    }

    private static u createHeaderInterceptor() {
        // The timestamp is taken once when the interceptor is built, so every request carries the
        // same value for the life of the client; %010d pads seconds to ten digits.
        final String timestamp = String.format("%010d", System.currentTimeMillis() / 1000);
        return new u() {
            @Override
            public b0 a(u.a_2 chain) throws IOException {
                z.a_2 builder = chain.d().f();
                builder.a("app-version", AppUtils.getAppVersionName());
                builder.a("channel-id", AppConfig.channel);
                builder.a("device-id", DeviceUtil.getDeviceId());
                builder.a("model", DeviceUtil.getModel());
                builder.a("network", DeviceUtil.getMacAddress());
                builder.a("app-type", "android");
                builder.a("client-id", AppConfig.appTag);
                // The token is read on every request, so a login or logout takes effect without
                // rebuilding the client.
                builder.a("Authorization", "bearer " + SharedPreUtil.getString("0x18"));
                builder.a("timestamp", timestamp);
                return chain.a(builder.a());
            }
        };
    }

    private static u createSignInterceptor() {
        return new u() {
            @Override
            public b0 a(u.a_2 chain) throws IOException {
                z request = chain.d();
                String reqMethod = request.e();
                a0 requestBody = request.a();

                TreeMap<String, String> paramsMap = new TreeMap<>();
                if ("POST".equals(reqMethod)) {
                    // Multipart bodies are passed on unchanged with no sign header.
                    if (requestBody instanceof w) {
                        z.a_2 builder = request.f();
                        z newRequest = builder.a();

                        return chain.a(newRequest);

                    } else if (requestBody instanceof q) {
                        q formBody = (q) requestBody;

                        for (int i = 0; i < formBody.c(); i++) {
                            paramsMap.put(formBody.a(i), formBody.b(i));
                        }
                        // Form bodies are collected into paramsMap but sent unsigned.
                        return chain.a(request);
                    }

                    // Only other POST bodies reach here; the body is read into a buffer and parsed
                    // as JSON, so a non-JSON body fails in parseObject.
                    okio.c_2 buffer = new okio.c_2();
                    requestBody.a(buffer);
                    TreeMap<String, String> bodyMap = com.alibaba.fastjson.JSON.parseObject(buffer.f(), TreeMap.class);

                    TreeMap<String, String> headerMap = new TreeMap<>();

                    // Header values come from the request as seen by this interceptor, which runs
                    // after the header interceptor, so the added headers take part in the sign.
                    s headers = request.c();
                    for (int i = 0; i < headers.b(); i++) {
                        String name = headers.a(i);
                        headerMap.put(name, headers.a(name));
                    }
                    String headersParamsMap = ParamSign.getSign(headerMap);
                    String paramsSign = ParamSign.getSign(bodyMap);

                    z.a_2 builder = request.f();

                    // sign = MD5(header params + JSON body params)
                    builder.a("sign", ParamSign.MD5(headersParamsMap + paramsSign));
                    z newRequest = builder.a();
                    return chain.a(newRequest);
                }

                // Non-POST requests are passed through without a sign.
                return chain.a(request);
            }
        };
    }

    public static String getUserAgent() {
        return "Android" + "/"
                + AppUtils.getAppVersionName() + " " + "ClientId" + "/"
                + "CLIENT_ID"
                + " " + "Model" + "/" + DeviceUtils.getManufacturer() + " "
                + DeviceUtils.getModel()
                + " Browser kernel/X5";
    }

    private static void initRetrofit() {
        m.b_2 builder = new m.b_2();
        builder.a("https://internal.api.example/");
        builder.a(createOkHttpClient());
        builder.a(retrofit2.p.a.a_2.a());
        builder.a(g.a());
        apiService = builder.a().a(ApiService.class);
    }

    private static x createOkHttpClient() {
        x.b_2 builder = new x.b_2();
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor(new HttpLoggingInterceptor.a_2() {
            @Override
            public void a(String message) {
                Log.d("network", message);
            }
        });
        // Bodies are logged only in debug builds; otherwise logging is off.
        loggingInterceptor.a(Utils.mDebug ? HttpLoggingInterceptor.Level.BODY : HttpLoggingInterceptor.Level.NONE);
        // Added as a network interceptor, so it logs what actually goes on the wire after the
        // application interceptors.
        builder.b(loggingInterceptor);
        // Order matters: headers must be added before the sign interceptor reads them.
        builder.a(createHeaderInterceptor());
        builder.a(createSignInterceptor());
        builder.a(Collections.singletonList(Protocol.HTTP_1_1));
        builder.a(createCache());
        // Timeouts: 15 seconds for the first call here and 20 seconds for each of the next two.
        builder.a(15L, TimeUnit.SECONDS);
        builder.b(20L, TimeUnit.SECONDS);
        builder.c(20L, TimeUnit.SECONDS);
        return builder.a();
    }

    /**
     * Work runs on an io scheduler and results are delivered on the main thread; the final cast
     * requires the observer to accept the stream's item type.
     */
    public static <T> void subscribe(i<T> observable, ApiObserver observer) {
        observable.b(io.reactivex.w.b_2.b())
                .c(io.reactivex.w.b_2.b())
                .a(AndroidSchedulers.mainThread())
                .a(0L)
                .a((l<? super T>) observer);
    }

}
