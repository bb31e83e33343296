/*
 * Turns a JSON object of payment channel counts into a sorted list of PaymentListBean entries.
 * parseChannels updates the channel map, then buildPaymentList maps each known channel to an icon
 * and label and sorts the result. State lives in one shared instance, and the returned list is
 * that instance's own list, cleared and refilled on each call.
 */
package com.melnenia.box.payment;

import com.melnenia.box.R;
import com.melnenia.box.bean.payment.PaymentListBean;
import com.melnenia.box.util.Utils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

public class PaymentMethodLoader {

    private static final PaymentMethodLoader INSTANCE = new PaymentMethodLoader();

    public static PaymentMethodLoader getInstance() {
        return INSTANCE;
    }

    private PaymentMethodLoader() {
    }


    /**
     * Maps channel name to count; it is not cleared between calls, so a channel stays until a
     * later JSON gives it 0.
     */
    private HashMap channelCounts = new HashMap<>();
    private List payments = new ArrayList();

    private void buildPaymentList() {

        Set<String> keys = channelCounts.keySet();
        Iterator it = keys.iterator();
        while (it.hasNext()) {
            String channel = (String) it.next();
            Integer count = (Integer) channelCounts.get(channel);
            // Unknown channel names add nothing; alipay and alipay_h5 share one label and icon, as
            // do wechat and wechat_h5.
            switch (channel) {
                case "wechat":
                    addPayment(count, R.drawable.ic_wechat_pay, Utils.mContext.getString(R.string.text_wechat_pay), channel);
                    break;
                case "alipay":
                case "alipay_h5":
                    addPayment(count, R.drawable.ic_ali_pay, Utils.mContext.getString(R.string.text_alipay), channel);
                    break;
                case "coin":
                    addPayment(count, R.drawable.ic_coin_pay, Utils.mContext.getString(R.string.text_coin_pay), channel);
                    break;
                case "wechat_h5":
                    addPayment(count, R.drawable.ic_wechat_pay, Utils.mContext.getString(R.string.text_wechat_pay), channel);
                    break;
            }
        }

        // Sorting uses PaymentListBean's natural ordering, with the count passed in as its sort
        // index.
        Collections.sort(payments);
    }

    public List parseChannels(String channels) {
        try {
            payments.clear();
            JSONObject jsonObject = new JSONObject(channels);
            Iterator it = jsonObject.keys();
            while (it.hasNext()) {
                String key = (String) it.next();
                if (key == null) return null;

                // For example, {"wechat":2,"coin":0} stores wechat with 2 and removes coin; a
                // value that is not a number throws JSONException, and the method returns null.
                int value = jsonObject.getInt(key);
                if (value == 0) {
                    channelCounts.remove(key);
                } else {
                    channelCounts.put(key, value);
                }
            }

            buildPaymentList();

        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
        return payments;
    }


    private void addPayment(int sortIndex, int resDrawable, String resText, String channel) {
        PaymentListBean paymentListBean = new PaymentListBean(sortIndex, resDrawable, resText, channel);
        payments.add(paymentListBean);
    }
}
