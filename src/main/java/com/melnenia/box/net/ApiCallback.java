/*
 * Receives a parsed response on success, or a numeric error code together with its cause.
 */
package com.melnenia.box.net;

import com.melnenia.box.bean.BaseRespBean;

/**
 * 网络请求接口回调类
 */

public interface ApiCallback {

	 void onSuccess(BaseRespBean bean);

	 void onError(int errorCode, Throwable throwable);
}
