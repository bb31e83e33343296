/*
 * Builds the single ApiService lazily and provides the helper that runs its calls. The first
 * getInstance call assembles an OkHttpClient with a header interceptor, then a sign interceptor, a
 * debug-only logger, a disk cache and fixed timeouts. It wraps that client in Retrofit with the
 * Gson and RxJava2 adapters and stores the proxy in a volatile static field. Each request then
 * passes the header interceptor before the sign interceptor, so the signature covers the headers
 * the first one added. subscribe runs a call on an io thread and delivers its results on the main
 * thread.
 */
package com.melnenia.box.net;

import android.util.Log;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.DeviceUtils;
import com.melnenia.box.R;
import com.melnenia.box.config.AppConfig;
import com.melnenia.box.util.DeviceUtil;
import com.melnenia.box.util.ParamSign;
import com.melnenia.box.util.SharedPreUtil;
import com.melnenia.box.util.Utils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.util.Collections;
import java.util.TreeMap;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.FormBody;
import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 网络请求
 */
public class RetrofitClient {
    /**
     * volatile makes a thread that sees a non-null value also see the fully built proxy; the field
     * is written only in initRetrofit, under the class lock.
     */
    private static volatile ApiService apiService;

    private RetrofitClient() {
    }

    /**
     * Double-checked locking: only the first caller builds the client, and later calls return the
     * same proxy. Utils.mContext must be set before that first call, because createCache reads it.
     * The base URL is fixed at build time, while the header values are read again on every
     * request.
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

    private static Cache createCache() {
        String CACHE_NAME = Utils.mContext.getString(R.string.app_name) +"_cache";
        File cacheFile = new File(Utils.mContext.getCacheDir(), CACHE_NAME);
        // 100 * 1024 * 1024 = 104,857,600 bytes, kept under the app's cache directory.
        return new Cache(cacheFile, 100 * 1024 * 1024);
    }

    private static Interceptor createHeaderInterceptor() {
        return new Interceptor() {
            @Override
            public Response intercept(Interceptor.Chain chain) throws IOException {
                // Each request carries the time it is sent; %010d pads seconds to ten digits.
                final String timestamp = String.format("%010d", System.currentTimeMillis() / 1000);
                // Every value below is read per request, so a token newly stored in SharedPreUtil
                // is used on the next call without rebuilding the client. For example, 5000 ms
                // becomes the timestamp "0000000005".
                Request.Builder builder = chain.request().newBuilder();
                builder.addHeader("app-version", AppUtils.getAppVersionName());
                builder.addHeader("channel-id", AppConfig.channel);
                builder.addHeader("device-id", DeviceUtil.getDeviceId());
                builder.addHeader("model", DeviceUtil.getModel());
                builder.addHeader("network", DeviceUtil.getMacAddress());
                builder.addHeader("app-type", "android");
                builder.addHeader("client-id", AppConfig.appTag);
                builder.addHeader("Authorization", "bearer " + SharedPreUtil.getString("0x18"));
                builder.addHeader("timestamp", timestamp);
                return chain.proceed(builder.build());
            }
        };
    }

    private static Interceptor createSignInterceptor() {
        return new Interceptor() {
            @Override
            public Response intercept(Interceptor.Chain chain) throws IOException {
                Request request = chain.request();
                String reqMethod = request.method();
                RequestBody requestBody = request.body();

                TreeMap<String, String> paramsMap = new TreeMap<>();
                // Only POST requests are considered for signing; any other method goes out
                // unchanged.
                if ("POST".equals(reqMethod)) {
                    if (requestBody instanceof MultipartBody) {
                        // Multipart uploads such as editFace go out as an equivalent copy, with no
                        // sign header.
                        return chain.proceed(request.newBuilder().build());

                    } else if (requestBody instanceof FormBody) {
                        FormBody formBody = (FormBody) requestBody;

                        for (int i = 0; i < formBody.size(); i++) {
                            paramsMap.put(formBody.name(i), formBody.value(i));
                        }
                        // Form-encoded bodies also leave without a sign header.
                        return chain.proceed(request);
                    }

                    okio.Buffer buffer = new okio.Buffer();
                    // The JSON text is copied into a buffer to be read; the request still carries
                    // its original body when it proceeds. Parsing into a TreeMap orders the keys.
                    requestBody.writeTo(buffer);
                    TreeMap<String, String> bodyMap = com.alibaba.fastjson.JSON.parseObject(buffer.readUtf8(), TreeMap.class);

                    TreeMap<String, String> headerMap = new TreeMap<>();

                    Headers headers = request.headers();
                    // headers.get returns the last value for a name, so repeated header names
                    // collapse into one entry. Headers that OkHttp adds later at the network
                    // level, such as Host, are not part of this map and so are not signed.
                    for (int i = 0; i < headers.size(); i++) {
                        String name = headers.name(i);
                        headerMap.put(name, headers.get(name));
                    }
                    String headersParamsMap = ParamSign.getSign(headerMap);
                    String paramsSign = ParamSign.getSign(bodyMap);

                    Request.Builder builder = request.newBuilder();

                    // sign = MD5(header params + JSON body params)
                    builder.addHeader("sign", ParamSign.MD5(headersParamsMap + paramsSign));
                    // The signature goes out as an extra header; the body itself is left as it
                    // was.
                    return chain.proceed(builder.build());
                }

                return chain.proceed(request);
            }
        };
    }

    /**
     * Produces "Android/<version> ClientId/CLIENT_ID Model/<manufacturer> <model> Browser
     * kernel/X5".
     */
    public static String getUserAgent() {
        return "Android" + "/"
                + AppUtils.getAppVersionName() + " " + "ClientId" + "/"
                + "CLIENT_ID"
                + " " + "Model" + "/" + DeviceUtils.getManufacturer() + " "
                + DeviceUtils.getModel()
                + " Browser kernel/X5";
    }

    private static void initRetrofit() {
        Retrofit.Builder builder = new Retrofit.Builder();
        builder.baseUrl(AppConfig.baseUrl);
        builder.client(createOkHttpClient());
        builder.addConverterFactory(GsonConverterFactory.create());
        builder.addCallAdapterFactory(RxJava2CallAdapterFactory.create());
        // Retrofit's create returns a proxy that turns each ApiService method call into a request
        // through the client built above.
        apiService = builder.build().create(ApiService.class);
    }

    private static OkHttpClient createOkHttpClient() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor(new HttpLoggingInterceptor.Logger() {
            @Override
            public void log(String message) {
                Log.d("network", message);
            }
        });
        // Bodies are logged only when Utils.mDebug is set; otherwise nothing is logged.
        loggingInterceptor.setLevel(Utils.mDebug ? HttpLoggingInterceptor.Level.BODY : HttpLoggingInterceptor.Level.NONE);
        // As a network interceptor it logs each request as it goes on the wire, headers included,
        // and it is skipped for responses served from the cache.
        builder.addNetworkInterceptor(loggingInterceptor);
        builder.addInterceptor(createHeaderInterceptor());
        // Application interceptors run in the order added, so this must stay after the header
        // interceptor for the timestamp and token to be signed.
        builder.addInterceptor(createSignInterceptor());
        builder.protocols(Collections.singletonList(Protocol.HTTP_1_1));
        builder.cache(createCache());
        // A connection must open within 15 seconds, and each read or write may stall for up to 20.
        builder.connectTimeout(15L, TimeUnit.SECONDS);
        builder.readTimeout(20L, TimeUnit.SECONDS);
        builder.writeTimeout(20L, TimeUnit.SECONDS);
        return builder.build();
    }

    public static <T> void subscribe(Observable<T> observable, ApiObserver observer) {
        // Subscribing and disposing both happen on the io scheduler, and onNext and onError run on
        // the Android main thread.
        observable.subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .retry(0L)
                .subscribe((Observer<? super T>) observer);
    }

}
