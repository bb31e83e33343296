/*
 * Runs a coin recharge. confirmCommand reads the amount from CoinRechargeActivity.mAmount, creates
 * an order, keeps it in checkOrder, and then requests payment parameters for the channel in
 * payChannel. The WeChat path builds a PayReq and sends it through the SDK, while the Alipay path
 * posts a pay string in payInfo for the view. A completed payment arrives either as a message to
 * messageHandler or as an EventBus event received between onStart and onStop, and both routes
 * report it from checkOrder and finish the screen. Separately, loadCoinSale and loadCoinSales
 * fetch sale offers for amounts, and loadCoinSales posts them as one list sorted by amount.
 */
package com.melnenia.box.viewmodel.pay;

import android.annotation.SuppressLint;
import android.app.Application;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import androidx.databinding.ObservableField;

import com.blankj.utilcode.util.ToastUtils;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.melnenia.box.R;
import com.melnenia.box.alipay.AlipayResult;
import com.melnenia.box.api.PayApi;
import com.melnenia.box.bean.BaseRespBean;
import com.melnenia.box.bean.payment.AlipayPayBean;
import com.melnenia.box.bean.payment.CheckOrderBean;
import com.melnenia.box.bean.payment.CoinSaleBean;
import com.melnenia.box.bean.payment.WechatPayBean;
import com.melnenia.box.config.TypedValue;
import com.melnenia.box.helper.AnalyticsHelper;
import com.melnenia.box.net.ApiCallback;
import com.melnenia.box.net.ApiObserver;
import com.melnenia.box.ui.activity.pay.CoinRechargeActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import me.goldze.mvvmhabit.base.BaseViewModel;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CoinRechargeViewModel extends BaseViewModel {

    public RechargeLiveData uiEvents = new RechargeLiveData();
    /**
     * Created and registered with the app id in the constructor. It is used for the install and
     * version checks and to send pay requests.
     */
    private IWXAPI wxApi;
    /**
     * Set when the order is created; both completion paths read it, so they rely on queryOrder
     * having succeeded first.
     */
    private CheckOrderBean checkOrder;

    public me.goldze.mvvmhabit.binding.command.BindingCommand confirmCommand;

    /**
     * Collects the offers from loadCoinSales, is sorted in place and then posted as is; nothing
     * here clears it between calls.
     */
    public List<CoinSaleBean> coinSales = new ArrayList<>();
    /**
     * Set by the view: 132 takes the WeChat path, 264 takes the Alipay path, and any other value
     * makes startPay do nothing.
     */
    public int payChannel;

    public class RechargeLiveData {

        public me.goldze.mvvmhabit.bus.event.SingleLiveEvent<Boolean> loading = new me.goldze.mvvmhabit.bus.event.SingleLiveEvent<>();

        /**
         * Receives 1001 whenever a response carries that code.
         */
        public me.goldze.mvvmhabit.bus.event.SingleLiveEvent<Integer> errorCode = new me.goldze.mvvmhabit.bus.event.SingleLiveEvent<>();

        /**
         * The data string returned by payWithAlipay when the code is 1.
         */
        public me.goldze.mvvmhabit.bus.event.SingleLiveEvent<String> payInfo = new me.goldze.mvvmhabit.bus.event.SingleLiveEvent<>();

        public me.goldze.mvvmhabit.bus.event.SingleLiveEvent<List> coinSaleList = new me.goldze.mvvmhabit.bus.event.SingleLiveEvent<>();

        public me.goldze.mvvmhabit.bus.event.SingleLiveEvent<CoinSaleBean> coinSale = new me.goldze.mvvmhabit.bus.event.SingleLiveEvent<>();
    }

    public CoinRechargeViewModel(Application application) {
        super(application);
        new ObservableField<>();
        confirmCommand = new me.goldze.mvvmhabit.binding.command.BindingCommand<>(new me.goldze.mvvmhabit.binding.command.BindingAction() {
            @Override
            public void call() {
                // The amount is read from the activity's static field at the moment the command
                // runs, not when this view model is built.
                queryOrder(CoinRechargeActivity.mAmount);
            }
        });
        // Registered once per view model; sendWechatPay sends through this same instance.
        wxApi = WXAPIFactory.createWXAPI(application, "YOUR_WECHAT_APP_ID");
        wxApi.registerApp("YOUR_WECHAT_APP_ID");
    }

    @SuppressLint("HandlerLeak")
    public Handler messageHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {

            switch (msg.what) {
                // msg.obj must be the Map of result fields that AlipayResult parses.
                case 0x21:// 支付宝支付结果
                    AlipayResult payResult = new AlipayResult((Map<String, String>) msg.obj);
                    payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // Only status "9000" counts as success; any other status shows the failure
                    // toast and keeps the screen open.
                    if (TextUtils.equals(resultStatus, "9000")) {
                        ToastUtils.showShort(R.string.pay_success);
                        // The order's amount string is parsed to a double, so "6.00" becomes 6.0;
                        // a value that is not a number would throw NumberFormatException.
                        AnalyticsHelper.reportPayment(checkOrder.getData().getOrder_no(), Double.parseDouble(checkOrder.getData().getAmount()), "Alipay");
                        finish();
                    } else {
                        ToastUtils.showShort(R.string.pay_fail);
                    }
                    break;
            }
        }
    };

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(TypedValue event) {
        // Events of any other type are ignored here.
        if (32787 == event.type) {
            AnalyticsHelper.reportPayment(checkOrder.getData().getOrder_no(), Double.parseDouble(checkOrder.getData().getAmount()), "Alipay");
            finish();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Paired with the unregister in onStop, so events posted while the screen is stopped do
        // not reach this view model.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    private void queryOrder(String realAmount) {
        // An empty amount stops here with a toast and sends no request.
        if (TextUtils.isEmpty(realAmount)) {
            ToastUtils.showShort("充值金额不能为空");
            return;
        }
        // On success the new order number goes straight to startPay; errors are dropped with no
        // toast and no change to loading.
        PayApi.createCoinOrder(realAmount, 0, new ApiObserver(new ApiCallback() {
            @Override
            public void onSuccess(BaseRespBean baseRespBean) {
                checkOrder = (CheckOrderBean) baseRespBean;
                startPay(checkOrder.getData().getOrder_no(), 0);
            }

            @Override
            public void onError(int i, Throwable throwable) {

            }
        }));
    }

    public void loadCoinSale(String amount) {
        PayApi.getCoinSale(amount, new ApiObserver(new ApiCallback() {
            @Override
            public void onSuccess(BaseRespBean baseRespBean) {
                // Code 1 posts the offer and 1001 posts the code; any other code is ignored.
                if (1 == baseRespBean.code) {
                    CoinSaleBean bean = (CoinSaleBean) baseRespBean;
                    uiEvents.coinSale.setValue(bean);
                } else if (1001 == baseRespBean.code) {
                    uiEvents.errorCode.setValue(baseRespBean.code);
                }
            }

            @Override
            public void onError(int i, Throwable throwable) {

            }
        }));
    }

    public void loadCoinSales(List<String> amounts) {
        // One request per amount, all in flight at once, so they can complete in any order; this
        // is why the list is sorted only after the last one arrives.
        for (int i = 0; i < amounts.size(); i ++) {
            PayApi.getCoinSale(amounts.get(i), new ApiObserver(new ApiCallback() {
                @Override
                public void onSuccess(BaseRespBean baseRespBean) {
                    if (1 == baseRespBean.code) {
                        CoinSaleBean bean = (CoinSaleBean) baseRespBean;
                        coinSales.add(bean);
                        // Posting waits until the count equals the number of amounts, so if any
                        // request fails or returns another code, the list is never posted.
                        if (coinSales.size() == amounts.size()) {
                            sortCoinSales(coinSales);
                            uiEvents.coinSaleList.setValue(coinSales);
                        }
                    } else if (1001 == baseRespBean.code) {
                        uiEvents.errorCode.setValue(baseRespBean.code);
                    }
                }

                @Override
                public void onError(int i, Throwable throwable) {

                }
            }));
        }
    }

    // 按金额升序插入排序
    public void sortCoinSales(List list) {
        if (list == null) {
            return;
        }
        for (int i = 1; i < list.size(); i ++) {
            CoinSaleBean key = (CoinSaleBean) list.get(i);
            int j = i;
            // Shifts larger amounts one place right until key fits, and keeps equal amounts in
            // their order. For 50, 10, 30: at i=1, 10 moves to the front, giving 10, 50, 30; at
            // i=2, 50 shifts right and 30 is placed, giving 10, 30, 50.
            while (j > 0 && ((CoinSaleBean) list.get(j - 1)).getData().getAmount() > key.getData().getAmount()) {
                list.set(j, list.get(j - 1));
                j --;
            }
            list.set(j, key);
        }
    }

    private void startPay(String orderNo, int voucherId) {
        // Both checks return before loading is shown, so a failed check leaves no spinner.
        if (payChannel == 132) {
            if (!wxApi.isWXAppInstalled()) {
                ToastUtils.showShort(R.string.please_install_wechat);
                return;
            }
            // When the SDK reports a supported API value below this one, a toast asks for an
            // update and no request is made.
            if (wxApi.getWXAppSupportAPI() < 0x22000001) {
                ToastUtils.showShort(R.string.please_update_wechat);
                return;
            }
            uiEvents.loading.setValue(true);
            PayApi.payWithWechat(orderNo, voucherId, new ApiObserver(new ApiCallback() {
                @Override
                public void onSuccess(BaseRespBean baseRespBean) {
                    // Loading is cleared before the code is checked, so every response and every
                    // error hides it.
                    uiEvents.loading.setValue(false);
                    if (1 == baseRespBean.code) {
                        WechatPayBean bean = (WechatPayBean) baseRespBean;
                        sendWechatPay(bean);
                    } else if (1001 == baseRespBean.code) {
                        uiEvents.errorCode.setValue(baseRespBean.code);
                    } else {
                        ToastUtils.showShort(baseRespBean.msg);
                    }
                }

                @Override
                public void onError(int i, Throwable throwable) {
                    uiEvents.loading.setValue(false);
                }
            }));
        } else if (payChannel == 264) {
            uiEvents.loading.setValue(true);
            PayApi.payWithAlipay(orderNo, voucherId, new ApiObserver(new ApiCallback() {
                @Override
                public void onSuccess(BaseRespBean baseRespBean) {
                    uiEvents.loading.setValue(false);
                    if (1 == baseRespBean.code) {
                        AlipayPayBean alipayPayBean = (AlipayPayBean) baseRespBean;
                        uiEvents.payInfo.setValue(alipayPayBean.getData());
                    } else if (1001 == baseRespBean.code) {
                        uiEvents.errorCode.setValue(baseRespBean.code);
                    } else {
                        ToastUtils.showShort(baseRespBean.msg);
                    }
                }

                @Override
                public void onError(int i, Throwable throwable) {
                    uiEvents.loading.setValue(false);
                }
            }));
        }
    }

    public void sendWechatPay(WechatPayBean bean) {
        // All fields, including sign, are copied unchanged from the server response.
        PayReq payReq = new PayReq();
        payReq.appId = bean.getData().getAppid();
        payReq.prepayId = bean.getData().getPrepayid();
        payReq.nonceStr = bean.getData().getNoncestr();
        payReq.timeStamp = bean.getData().getTimestamp();
        payReq.partnerId = bean.getData().getPartnerid();
        payReq.packageValue = bean.getData().getPackageX();
        payReq.sign = bean.getData().getSign();
        wxApi.sendReq(payReq);
    }
}
