/*
 * Receives WeChat payment callbacks. The IWXAPI built in onCreate dispatches each incoming intent
 * to onResp, including intents delivered to an existing instance. A successful payment is posted
 * on EventBus with the whole response, a failed one shows a toast, and the activity finishes in
 * every case.
 */
package com.melnenia.box.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.blankj.utilcode.util.ToastUtils;
import com.melnenia.box.R;
import com.melnenia.box.config.TypedValue;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

/**
 * 微信支付回调：支付成功时发出 TypedValue(32787)，由支付 / 充值页面接收
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        // Responses that are not payments are ignored. Any errCode other than ERR_OK, a cancel
        // included, shows the payment-failed toast and posts nothing, so listeners hear only of
        // success.
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
                EventBus.getDefault().post(new TypedValue(32787, resp));
            } else {
                ToastUtils.showShort(R.string.pay_failed);
            }
        }
        finish();
    }
}
