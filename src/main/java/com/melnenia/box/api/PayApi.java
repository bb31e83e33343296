/*
 * Wraps each payment-related request in a string-keyed parameter map. It then passes the request
 * object from the shared RetrofitClient instance to RetrofitClient.subscribe, together with the
 * caller's observer. The methods hold no state and return nothing, so callers learn of results
 * only through the observer. The five order-number methods all send the same two keys, order_no
 * and voucher_id, and differ only in which client call they use.
 */
package com.melnenia.box.api;

import com.melnenia.box.net.ApiObserver;
import com.melnenia.box.net.RetrofitClient;

import java.util.HashMap;

/**
 * Static helpers for the coin, payment and voucher endpoints. Each one builds a fresh parameter
 * map and hands the call to RetrofitClient.subscribe, which delivers the result to the given observer.
 */
public class PayApi {

    /**
     * The page number is boxed into the map as an Integer, so it is stored as a number. In the
     * methods below, amount is stored as the caller's string, unchanged.
     */
    public static void getCoinDetail(int page, ApiObserver apiObserver) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("page", page);
        RetrofitClient.subscribe(RetrofitClient.getInstance().getCoinDetail(params), apiObserver);
    }

    public static void getCoinSale(String amount,ApiObserver apiObserver) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("amount", amount);
        RetrofitClient.subscribe(RetrofitClient.getInstance().getCoinSale(params), apiObserver);
    }

    /**
     * The voucher id travels under voucher_id beside the amount; no order number is part of this
     * request.
     */
    public static void createCoinOrder(String amount,int id,ApiObserver apiObserver) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("amount", amount);
        params.put("voucher_id", id);
        RetrofitClient.subscribe(RetrofitClient.getInstance().createCoinOrder(params), apiObserver);
    }
    public static void checkGameOrder(String orderNo,int id,ApiObserver apiObserver) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("order_no", orderNo);
        params.put("voucher_id", id);
        RetrofitClient.subscribe(RetrofitClient.getInstance().checkGameOrder(params), apiObserver);
    }

    public static void payWithWechat(String orderNo,int id,ApiObserver apiObserver) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("order_no", orderNo);
        params.put("voucher_id", id);
        RetrofitClient.subscribe(RetrofitClient.getInstance().wechatPay(params), apiObserver);
    }
    public static void payWithAlipay(String orderNo,int id,ApiObserver apiObserver) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("order_no", orderNo);
        params.put("voucher_id", id);
        RetrofitClient.subscribe(RetrofitClient.getInstance().alipayPay(params), apiObserver);
    }
    public static void payWithCoin(String orderNo,int id,ApiObserver apiObserver) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("order_no", orderNo);
        params.put("voucher_id", id);
        RetrofitClient.subscribe(RetrofitClient.getInstance().payWithCoin(params), apiObserver);
    }

    public static void getVoucherList(String orderNo,ApiObserver apiObserver) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("order_no", orderNo);
        // voucher_id is fixed here rather than taken from the caller, so every voucher list
        // request carries the same value.
        params.put("voucher_id", 1);
        RetrofitClient.subscribe(RetrofitClient.getInstance().getVoucherList(params), apiObserver);
    }

    /**
     * Unlike the others, this passes the caller's raw map straight through, so the caller chooses
     * every key and keeps hold of the map.
     */
    public static void reportRole( HashMap params, ApiObserver apiObserver) {
        RetrofitClient.subscribe(RetrofitClient.getInstance().reportRole(params), apiObserver);
    }

}
