/*
 * Runs the login screen. Its bound fields and commands start password, anonymous, QQ, WeChat and
 * SMS sign-in, or open the agreement and password recovery screens. Password and anonymous logins
 * call the account or misc API directly. QQ and WeChat only start a third-party flow and then wait
 * for a TypedValue posted on EventBus, which onMessageEvent turns into a server login. Each
 * successful server answer hands the token, user id and a registration flag to
 * LoginHelper.handleLoginResult and then finishes the screen.
 */
package com.melnenia.box.viewmodel.personal;

import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.databinding.ObservableField;

import com.blankj.utilcode.util.ToastUtils;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.tauth.Tencent;
import com.melnenia.box.R;
import com.melnenia.box.api.AccountApi;
import com.melnenia.box.api.MiscApi;
import com.melnenia.box.bean.BaseRespBean;
import com.melnenia.box.bean.personal.EasyRegisterBean;
import com.melnenia.box.bean.personal.LoginBean;
import com.melnenia.box.config.AppConfig;
import com.melnenia.box.config.TypedValue;
import com.melnenia.box.helper.LoginHelper;
import com.melnenia.box.net.ApiCallback;
import com.melnenia.box.net.ApiObserver;
import com.melnenia.box.ui.activity.personal.child.RetrievePwdActivity;
import com.melnenia.box.ui.activity.personal.child.SendsmsLoginActivity;
import com.melnenia.box.ui.webview.WebActivity;
import com.melnenia.box.util.SharedPreUtil;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.bus.event.SingleLiveEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LoginViewModel extends BaseViewModel {
    /**
     * One-shot events for the view: startQqLogin asks the view to begin the QQ login, and
     * loadingState shows or hides the progress indicator.
     */
    public class LoginUiState {
        public SingleLiveEvent<String> startQqLogin = new SingleLiveEvent<>();
        public SingleLiveEvent<Boolean> loadingState = new SingleLiveEvent<>();
    }
    //登录界面的uiState
    public LoginUiState uiState = new LoginUiState();

    //用户账号
    public ObservableField<String> account = new ObservableField("");
    //用户密码
    public ObservableField<String> password = new ObservableField("");

    /**
     * Created again on each QQ login click; it is only read between that click and the session
     * check.
     */
    private Tencent tencent;
    private IWXAPI wxApi;
    /**
     * Holds the Application passed to the constructor, so the SDK calls below get a context that
     * is not tied to one Activity.
     */
    private Context context;
    //用户协议
    public BindingCommand userAgreementCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            // Only the "user_agreement" flag is set, which tells this path apart from
            // privacyCommand, which sets "privacy" on the same WebActivity.
            Bundle bundle = new Bundle();
            bundle.putBoolean("user_agreement", true);
            startActivity(WebActivity.class, bundle);

        }
    });
    //隐私政策
    public BindingCommand privacyCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            Bundle bundle = new Bundle();
            bundle.putBoolean("privacy", true);
            startActivity(WebActivity.class, bundle);

        }
    });
    //登录
    public BindingCommand loginCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            //点击登录,检查账号密码
            login();
        }
    });
    //找回密码
    public BindingCommand retrievePwdCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            //进入找回密码界面
            startActivity(RetrievePwdActivity.class);
            // The login screen closes behind the screen it opens, as on the SMS paths below.
            finish();
        }
    });
    //匿名登录
    public BindingCommand anonymousLoginCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            anonymousLogin();
        }
    });

    //QQ登录
    public BindingCommand qqLoginCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            // 实例化Tencent类的实例
            tencent = Tencent.createInstance("YOUR_QQ_APP_ID", context);
            if(null == tencent){
                tencent = Tencent.createInstance("YOUR_QQ_APP_ID", context);
            }
            if(null != tencent){
                // Logging out first drops any cached QQ session, so the check below normally finds
                // no session and a fresh authorization starts.
                tencent.logout(context);
            }
            if (!tencent.isSessionValid()) {
                // The spinner stays up until onMessageEvent clears it. That happens directly for
                // types 2049 and 8196, or after the server answers a 16393 event.
                uiState.loadingState.setValue(true);
                // The view observes this event and starts the QQ login itself; onMessageEvent's
                // 16393 case then sends the JSON it receives to loginWithQq.
                uiState.startQqLogin.call();
            }

        }
    });

    //微信登录
    public BindingCommand wechatLoginCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {

            wxApi = WXAPIFactory.createWXAPI(context, "YOUR_WX_APP_ID");
            wxApi.registerApp("YOUR_WX_APP_ID");
            // Without the WeChat app nothing is sent and only a toast is shown; unlike the QQ
            // path, this path never raises the spinner.
            if(!wxApi.isWXAppInstalled()){
                ToastUtils.showShort(R.string.wxapp_not_supported_tip);
                return;
            }
            final SendAuth.Req req = new SendAuth.Req();
            // snsapi_userinfo requests access to the user's profile, and WeChat sends the state
            // string back unchanged with its response.
            req.scope = "snsapi_userinfo";
            req.state = "wechat_login_gbzm";
            // onMessageEvent's 4098 case later passes the String it receives to loginWithWechat.
            wxApi.sendReq(req);


        }
    });

    //短信登录
    public BindingCommand smsLoginCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {

            Bundle bundle = new Bundle();
            // SendsmsLoginActivity is opened by both this command and registerSmsCommand. They
            // differ only in the "register" value: 7 here, 5 there.
            bundle.putInt("register", 7);
            startActivity(SendsmsLoginActivity.class, bundle);
            finish();

        }
    });

    //注册
    public BindingCommand registerSmsCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {

            Bundle bundle = new Bundle();
            bundle.putInt("register", 5);
            startActivity(SendsmsLoginActivity.class, bundle);
            finish();

        }
    });
    public LoginViewModel(Application application) {
        super(application);
        context = application;
    }

    public void anonymousLogin() {
        // Runs only when AppConfig.debug is true and nothing is stored under the "0x18" key.
        // Otherwise the click does nothing and shows no toast.
        if (AppConfig.debug && TextUtils.isEmpty(SharedPreUtil.getString("0x18"))) {
            //显示加载框
            uiState.loadingState.setValue(true);
            //进行网络请求
            MiscApi.easyRegister(new ApiObserver(new ApiCallback() {
                @Override
                public void onSuccess(BaseRespBean respBean) {
                    uiState.loadingState.setValue(false);
                    // The cast assumes easyRegister always answers with an EasyRegisterBean; any
                    // other response type throws ClassCastException here.
                    EasyRegisterBean easyRegisterBean = (EasyRegisterBean) respBean;
                    // Here the registration flag comes from the server's isRegister, while the
                    // password path always passes false.
                    if (1 == respBean.code) {
                        LoginHelper.handleLoginResult(easyRegisterBean.getData().getAccess_token(),
                                easyRegisterBean.getData().getUser_id(),
                                easyRegisterBean.getData().isRegister(),
                                "anonymous");
                        finish();
                    } else {
                        ToastUtils.showShort(respBean.msg);
                    }
                }

                @Override
                public void onError(int code, Throwable reason) {
                    // Errors only clear the spinner; no toast is shown from this callback.
                    uiState.loadingState.setValue(false);
                }
            }));
        }
    }

    //点击登录,检查账号密码
    public void login() {

        //账号为空
        if (TextUtils.isEmpty(account.get())) {
            // The account is checked before the password, so when both are empty only the account
            // toast appears and no request is made.
            ToastUtils.showShort(R.string.invalid_account);
            return;
        }
        if (TextUtils.isEmpty(password.get())) {
            ToastUtils.showShort(R.string.invalid_password);
            return;
        }
        //显示加载框
        uiState.loadingState.setValue(true);
        //进行网络请求
        AccountApi.login(account.get(), password.get(), new ApiObserver(new ApiCallback() {
            @Override
            public void onSuccess(BaseRespBean respBean) {
                LoginBean loginBean = (LoginBean) respBean;
                uiState.loadingState.setValue(false);
                if (1 == respBean.code) {
                    // Password logins pass a fixed false registration flag and "registered" as the
                    // login type, whatever the server returns.
                    LoginHelper.handleLoginResult(loginBean.getData().getAccess_token(),
                            loginBean.getData().getUser_id(), false, "registered");
                    finish();
                } else {
                    ToastUtils.showShort(respBean.msg);
                }
            }

            @Override
            public void onError(int code, Throwable reason) {
                uiState.loadingState.setValue(false);
            }
        }));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate. Without it, EventBus keeps a reference to this
        // view model after the screen is destroyed.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Registered while the screen lives: WeChat answers while the login screen is stopped.
        EventBus.getDefault().register(this);
    }

    /**
     * 接收事件消息
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(TypedValue typedValue) {
        // Subscribed with ThreadMode.MAIN, so setValue on uiState is legal here. Types 2049 and
        // 8196 only clear the spinner. Types 16393 and 4098 carry a String that goes to the QQ or
        // WeChat login API. Any other type is ignored.
        switch (typedValue.type) {
            case 2049:
            case 8196:
                uiState.loadingState.setValue(false);
                break;
            case 16393: {
                // For this type the value must be a String, or the cast throws before any request
                // is made.
                String respJson = (String) typedValue.value;
                AccountApi.loginWithQq(respJson, new ApiObserver(new ApiCallback() {
                    @Override
                    public void onSuccess(BaseRespBean respBean) {
                        LoginBean loginBean = (LoginBean) respBean;
                        uiState.loadingState.setValue(false);
                        if(1 == respBean.code){
                            LoginHelper.handleLoginResult(loginBean.getData().getAccess_token(),
                                    loginBean.getData().getUser_id(),
                                    loginBean.getData().is_register(), "qq");
                            finish();
                        }else{
                            ToastUtils.showShort(respBean.msg);
                        }
                    }

                    @Override
                    public void onError(int code, Throwable reason) {
                        uiState.loadingState.setValue(false);
                    }
                }));
                break;
            }
            case 4098: {
                // The String is passed unchanged to loginWithWechat; within this case it is
                // unrelated to the int code in onError.
                String code = (String) typedValue.value;
                AccountApi.loginWithWechat(code, new ApiObserver(new ApiCallback() {
                    @Override
                    public void onSuccess(BaseRespBean respBean) {
                        LoginBean loginBean = (LoginBean) respBean;
                        uiState.loadingState.setValue(false);
                        if(1 == respBean.code){
                            LoginHelper.handleLoginResult(loginBean.getData().getAccess_token(),
                                    loginBean.getData().getUser_id(),
                                    loginBean.getData().is_register(), "weixin");
                            finish();
                        }else{
                            ToastUtils.showShort(respBean.msg);
                        }
                    }

                    @Override
                    public void onError(int code, Throwable reason) {
                        uiState.loadingState.setValue(false);
                    }
                }));
                break;
            }
        }
    }
}
