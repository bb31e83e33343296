/*
 * Drives checkout for one order. payClick reads the order id and the chosen channel from static
 * fields on PaymentActivity and routes to a WeChat, Alipay or coin flow, and each flow reports
 * back through the SingleLiveEvent fields in uiEvents or through toasts. WeChat outcomes arrive
 * later as EventBus TypedValue events, which are received only between onStart and onStop, while
 * Alipay outcomes arrive as messages posted to payHandler. Each of the three completion paths
 * records the payment with AnalyticsHelper, using PaymentActivity.money, and then finishes the
 * screen. The payType field is sent unchanged with every pay and order-check request.
 */
package com.melnenia.box.viewmodel.pay;

import android.annotation.SuppressLint;
import android.app.Application;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.blankj.utilcode.util.ToastUtils;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.melnenia.box.R;
import com.melnenia.box.alipay.AlipayResult;
import com.melnenia.box.bean.BaseRespBean;
import com.melnenia.box.bean.payment.AlipayPayBean;
import com.melnenia.box.bean.payment.CheckOrderBean;
import com.melnenia.box.bean.payment.WechatPayBean;
import com.melnenia.box.api.PayApi;
import com.melnenia.box.config.TypedValue;
import com.melnenia.box.helper.AnalyticsHelper;
import com.melnenia.box.net.ApiCallback;
import com.melnenia.box.net.ApiObserver;
import com.melnenia.box.ui.activity.pay.PaymentActivity;
import com.melnenia.box.ui.webview.WebActivity;

import java.util.Map;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.bus.event.SingleLiveEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 支付Model
 */
public class PaymentViewModel extends BaseViewModel {

    // 支付类型
    public int payType = 0;

    /**
     * Created once in the constructor and shared by the installation and version checks in
     * payOrder and by sendReq in wechatPay.
     */
    private IWXAPI wxApi;

    public PaymentViewModel(Application application) {
        super(application);

        wxApi = WXAPIFactory.createWXAPI(application, "YOUR_WECHAT_APP_ID");
        wxApi.registerApp("YOUR_WECHAT_APP_ID");
    }

    public PaymentUiEvents uiEvents = new PaymentUiEvents();

    // 点击用户协议
    public BindingCommand agreementClick = new BindingCommand(() -> {
        Bundle bundle = new Bundle();
        bundle.putBoolean("agreement", true);
        startActivity(WebActivity.class, bundle);
    });

    // 点击使用支付类型支付
    public BindingCommand payClick = new BindingCommand(() -> {
        // The order id and the channel title come from static PaymentActivity fields, so they must
        // already be set when the button is clicked; payType comes from this view model's own
        // field.
        payOrder(PaymentActivity.oid, PaymentActivity.mCurrentPaymentTitle, payType);
    });

    public class PaymentUiEvents {
        public SingleLiveEvent<Boolean> loadingEvent = new SingleLiveEvent<>();

        public SingleLiveEvent<String> payUrlEvent = new SingleLiveEvent<>();

        public SingleLiveEvent<Integer> errorCodeEvent = new SingleLiveEvent<>();

        public SingleLiveEvent<Boolean> coinPayEvent = new SingleLiveEvent<>();

        public SingleLiveEvent<CheckOrderBean> checkOrderEvent = new SingleLiveEvent<>();

    }


    /***
     * 支付接口
     */
    public void payOrder(String oid, String currentPaymentTitle, int payType) {
        // The title is compared with equals, so a null title throws. The three channel checks are
        // independent, and a title that is not "wechat", "alipay" or "coin" does nothing.
        if (currentPaymentTitle.equals("wechat")) {

            //判断是否安装
            boolean isWXAppInstalled = wxApi.isWXAppInstalled();
            // Both guards return before loadingEvent is raised. If the app is missing, or its
            // reported API level is below 0x22000001, only a toast is shown and no request is
            // sent.
            if (!isWXAppInstalled) {
                //如果未安装 弹出提示
                ToastUtils.showShort(R.string.not_wechat_installed);
                return;
            }
            //判断当前版本是否支持此功能
            if (wxApi.getWXAppSupportAPI() < 0x22000001) {
                ToastUtils.showShort(R.string.wechat_error);
                return;
            }
            uiEvents.loadingEvent.setValue(true);

            PayApi.payWithWechat(oid, payType, new ApiObserver(new ApiCallback() {
                @Override
                public void onSuccess(BaseRespBean baseRespBean) {
                    uiEvents.loadingEvent.setValue(false);
                    int code = baseRespBean.code;
                    // Loading has already been cleared above, whatever the outcome. Code 1 is cast
                    // to WechatPayBean and handed to wechatPay, 1001 goes to the UI through
                    // errorCodeEvent, and any other code toasts the server's msg.
                    if (1 == code) {
                        WechatPayBean bean = (WechatPayBean) baseRespBean;
                        //调起微信支付功能
                        wechatPay(bean);
                    } else if (1001 == code) {
                        uiEvents.errorCodeEvent.setValue(code);
                    } else {
                        //提示错误信息
                        ToastUtils.showShort(baseRespBean.msg);
                    }
                }

                @Override
                public void onError(int code, Throwable throwable) {
                    // A transport error only hides the loading state; no toast is shown here.
                    uiEvents.loadingEvent.setValue(false);
                }
            }));
        }

        if (currentPaymentTitle.equals("alipay")) {
            // Unlike WeChat, no installation check runs before the request.
            uiEvents.loadingEvent.setValue(true);
            //如果是支付宝支付
            PayApi.payWithAlipay(oid, payType, new ApiObserver(new ApiCallback() {
                @Override
                public void onSuccess(BaseRespBean bean) {
                    uiEvents.loadingEvent.setValue(false);
                    int code = bean.code;
                    if (1 == code) {
                        AlipayPayBean alipayPayBean = (AlipayPayBean) bean;
                        // This view model does not start Alipay itself; the string from getData is
                        // handed to whatever observes payUrlEvent.
                        uiEvents.payUrlEvent.setValue(alipayPayBean.getData());
                    } else if (1001 == code) {
                        uiEvents.errorCodeEvent.setValue(code);
                    } else {
                        //提示错误信息
                        ToastUtils.showShort(bean.msg);
                    }
                }

                @Override
                public void onError(int code, Throwable throwable) {
                    uiEvents.loadingEvent.setValue(false);
                }
            }));
        }

        if (currentPaymentTitle.equals("coin")) {
            // No request is made here. This only signals the UI, and the actual charge is done by
            // payWithCoin with an order code.
            uiEvents.coinPayEvent.setValue(true);
        }
    }

    /**
     * 微信支付
     */
    public void wechatPay(WechatPayBean bean) {
        // Copies the seven prepay fields from the server response into a PayReq, with packageValue
        // taken from getPackageX. This method does not finish the screen; success is handled in
        // onMessageEvent.
        PayReq request = new PayReq();

        request.appId = bean.getData().getAppid();//App_ID
        request.prepayId = bean.getData().getPrepayid();//预支付id
        request.nonceStr = bean.getData().getNoncestr();//随机串
        request.timeStamp = bean.getData().getTimestamp();//时间戳
        request.partnerId = bean.getData().getPartnerid();//商户号
        request.packageValue = bean.getData().getPackageX();
        request.sign = bean.getData().getSign();//签名

        wxApi.sendReq(request);
    }

    /**
     * The no-argument Handler binds to the looper of the thread that builds the view model.
     * Messages whose what is not 16 are ignored, and obj must be a Map of strings.
     */
    @SuppressLint("HandlerLeak")
    public Handler payHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            //根据回调码判断是否支付成功
            if (msg.what == 16) {
                AlipayResult result = new AlipayResult((Map<String, String>) msg.obj);
                result.getResult();
                // TextUtils.equals treats a null status as a mismatch, so anything other than
                // exactly "9000" takes the failure toast. PaymentActivity.money must parse as a
                // double, or the analytics call throws before finish.
                if (TextUtils.equals(result.getResultStatus(), "9000")) {
                    ToastUtils.showShort(R.string.pay_success);

                    //支付成功统计
                    AnalyticsHelper.reportPayment(PaymentActivity.oid, Double.parseDouble(PaymentActivity.money),"Alipay");

                    finish();
                } else {
                    ToastUtils.showShort(R.string.pay_failed);
                }
            }
        }
    };

    /**
     * Queries an order by code with the current payType and shows no loading state. Code 1
     * publishes the CheckOrderBean, 1001 goes to errorCodeEvent, any other code is toasted, and
     * errors are dropped.
     */
    public void checkOrder(String oCode) {
        PayApi.checkGameOrder(oCode, payType, new ApiObserver(new ApiCallback() {
            @Override
            public void onSuccess(BaseRespBean bean) {
                int code = bean.code;
                if (1 == code) {
                    CheckOrderBean checkOrderBean = (CheckOrderBean) bean;
                    uiEvents.checkOrderEvent.setValue(checkOrderBean);
                } else if (1001 == code) {
                    uiEvents.errorCodeEvent.setValue(code);
                } else {
                    ToastUtils.showShort(bean.msg);
                }
            }

            @Override
            public void onError(int code, Throwable throwable) { }

        }));
    }

    /***
     * 监听微信支付回调
     */
    @Override
    public void onStart() {
        super.onStart();
        // Registration is paired with the unregister in onStop; EventBus rejects registering the
        // same subscriber twice, so the two calls must stay balanced.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(TypedValue event) {
        // Only this event type acts. The payment is reported as "WeChatPay" against
        // PaymentActivity.oid, and then the screen closes.
        if (32787 == event.type) {

            //支付成功统计
            AnalyticsHelper.reportPayment(PaymentActivity.oid, Double.parseDouble(PaymentActivity.money),"WeChatPay");
            finish();
        }
    }


    /**
     * Unlike the other paths, the analytics call uses the passed oCode rather than
     * PaymentActivity.oid. Loading is cleared on every response.
     */
    public void payWithCoin(String oCode) {
        //通过钱包账户购买订单
        PayApi.payWithCoin(oCode, payType, new ApiObserver(new ApiCallback() {
            @Override
            public void onSuccess(BaseRespBean bean) {
                uiEvents.loadingEvent.setValue(false);
                int code = bean.code;
                if (1 == code) {

                    ToastUtils.showShort(R.string.pay_success);

                    //支付成功统计
                    AnalyticsHelper.reportPayment(oCode, Double.parseDouble(PaymentActivity.money),"Coin");

                    finish();
                } else if (1001 == code) {
                    uiEvents.errorCodeEvent.setValue(code);
                } else {
                    ToastUtils.showShort(bean.msg);
                }
            }

            @Override
            public void onError(int code, Throwable throwable) {
                uiEvents.loadingEvent.setValue(false);
            }

        }));
    }
}
