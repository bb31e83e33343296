/*
 * Receives the WeChat SDK's callback intents. The IWXAPI built in onCreate dispatches each intent,
 * whether it is the first one or a later one delivered to a reused instance, to onResp. onResp
 * turns an auth result into an EventBus post and always finishes the activity. Requests coming
 * from WeChat are not acted on.
 */
package com.melnenia.box.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.melnenia.box.config.TypedValue;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

/**
 * 微信登录回调: the authorisation code goes to the login screen as TypedValue(4098, code);
 * refusal or cancel as TypedValue(2049, null).
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID");
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent current for the reused activity before the new intent is
        // handed to the SDK.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        // Only auth responses post events; any other response type just closes the activity. Every
        // errCode other than ERR_OK takes the second branch.
        if (resp.getType() == ConstantsAPI.COMMAND_SENDAUTH) {
            if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
                EventBus.getDefault().post(new TypedValue(4098, ((SendAuth.Resp) resp).code));
            } else {
                EventBus.getDefault().post(new TypedValue(2049, null));
            }
        }
        finish();
    }
}
