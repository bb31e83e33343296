/*
 * Copies the "resultStatus" and "result" entries out of the raw map and ignores every other key. A
 * null map, or a map missing a key, leaves the matching field null.
 */
package com.melnenia.box.alipay;

import android.text.TextUtils;

import java.util.Map;

/**
 * 支付宝支付结果：PayTask.payV2 返回的 resultStatus / result
 */
public class AlipayResult {

    private String resultStatus;
    private String result;

    public AlipayResult(Map<String, String> rawResult) {
        if (rawResult == null) {
            return;
        }
        for (String key : rawResult.keySet()) {
            if (TextUtils.equals(key, "resultStatus")) {
                resultStatus = rawResult.get(key);
            } else if (TextUtils.equals(key, "result")) {
                result = rawResult.get(key);
            }
        }
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }
}
