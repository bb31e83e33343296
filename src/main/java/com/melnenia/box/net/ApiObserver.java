/*
 * Adapts an RxJava observer to ApiCallback: each emitted BaseRespBean goes to onSuccess, and each
 * error is mapped to a numeric code before onError. As a DisposableObserver it can be disposed to
 * stop delivery.
 */
package com.melnenia.box.net;

import com.google.gson.JsonParseException;
import com.melnenia.box.bean.BaseRespBean;
import com.melnenia.box.util.ToastUtils;

import io.reactivex.observers.DisposableObserver;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.text.ParseException;

import javax.net.ssl.SSLHandshakeException;

import org.json.JSONException;

import retrofit2.HttpException;

/**
 * 网络请求 Observer
 */
public class ApiObserver extends DisposableObserver<BaseRespBean> {

    private ApiCallback callback;

    public ApiObserver(ApiCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onNext(BaseRespBean entity) {
        callback.onSuccess(entity);
    }

    @Override
    public void onError(Throwable t) {
        // The checks run in order. An HttpException keeps the server's status, so a 404 reply
        // arrives as 404. A read timeout becomes 408, a parse failure 7002 and a handshake failure
        // 7003.
        if (t instanceof HttpException) {
            callback.onError(((HttpException) t).code(), t);
        } else if (t instanceof SocketTimeoutException) {
            callback.onError(408, t);
        } else if (t instanceof ParseException
                || t instanceof JSONException
                || t instanceof JsonParseException) {
            callback.onError(7002, t);
        } else if (t instanceof SSLHandshakeException) {
            callback.onError(7003, t);
        } else if (t instanceof ConnectException) {
            callback.onError(7004, t);
            // Only refused connections (7004) and unrecognised errors (-1) also show the network
            // toast, and the callback still receives onError for both.
            ToastUtils.showToast("网络好像有问题噢！");
        } else {
            callback.onError(-1, t);
            ToastUtils.showToast("网络好像有问题噢！");
        }
    }

    @Override
    public void onComplete() {
    }

}
