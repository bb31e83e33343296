package com.melnenia.box.api;

import com.melnenia.box.net.ApiObserver;
import com.melnenia.box.net.RetrofitClient;

import java.util.HashMap;

/**
 * Static helpers for the order and voucher endpoints. Each one builds a fresh parameter map and
 * hands the call to RetrofitClient.subscribe, which delivers the result to the given observer.
 */
public class OrderApi2 {

    public static void fetchPage(int page, ApiObserver apiObserver) {
        HashMap<String, Object> params = new HashMap<>();
        // The page number goes to the server as an integer under "page".
        params.put("page", page);
        RetrofitClient.subscribe(RetrofitClient.getInstance().getCoinDetail(params), apiObserver);
    }

    public static void requestWithdraw(String amount,ApiObserver apiObserver) {
        HashMap<String, Object> params = new HashMap<>();
        // The amount is sent as the caller's string and is not parsed or checked here, so the
        // caller must format it the way the server expects.
        params.put("amount", amount);
        RetrofitClient.subscribe(RetrofitClient.getInstance().getCoinSale(params), apiObserver);
    }

    public static void applyVoucher(String amount,int id,ApiObserver apiObserver) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("amount", amount);
        params.put("voucher_id", id);
        RetrofitClient.subscribe(RetrofitClient.getInstance().createCoinOrder(params), apiObserver);
    }
    /**
     * This and the next three calls send the same two fields, order_no and voucher_id, and differ
     * only in the endpoint.
     */
    public static void useVoucherForOrder(String orderNo,int id,ApiObserver apiObserver) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("order_no", orderNo);
        params.put("voucher_id", id);
        RetrofitClient.subscribe(RetrofitClient.getInstance().checkGameOrder(params), apiObserver);
    }

    public static void releaseOrderVoucher(String orderNo,int id,ApiObserver apiObserver) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("order_no", orderNo);
        params.put("voucher_id", id);
        RetrofitClient.subscribe(RetrofitClient.getInstance().wechatPay(params), apiObserver);
    }
    public static void queryOrderVoucher(String orderNo,int id,ApiObserver apiObserver) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("order_no", orderNo);
        params.put("voucher_id", id);
        RetrofitClient.subscribe(RetrofitClient.getInstance().alipayPay(params), apiObserver);
    }
    public static void payOrderWithVoucher(String orderNo,int id,ApiObserver apiObserver) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("order_no", orderNo);
        params.put("voucher_id", id);
        RetrofitClient.subscribe(RetrofitClient.getInstance().payWithCoin(params), apiObserver);
    }

    public static void prepayOrder(String orderNo,ApiObserver apiObserver) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("order_no", orderNo);
        // voucher_id is fixed here rather than taken from the caller, so every prepay request
        // carries the same value.
        params.put("voucher_id", 1);
        RetrofitClient.subscribe(RetrofitClient.getInstance().getVoucherList(params), apiObserver);
    }

    /**
     * The caller's map is sent as given; no keys are added or checked.
     */
    public static void submitRequest( HashMap params, ApiObserver apiObserver) {
        RetrofitClient.subscribe(RetrofitClient.getInstance().reportRole(params), apiObserver);
    }

}
