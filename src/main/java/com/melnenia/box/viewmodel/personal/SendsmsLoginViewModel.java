/*
 * Backs the SMS login screen. The phone and code fields are two-way bound, and a type given by the
 * screen decides which kind of code is requested; the same type is sent again with the login.
 * sendCode keeps both the type and the returned hashcode for login to reuse, so the screen must
 * call sendCode(type) first for login to carry the right type. Results reach the screen as
 * single-shot events, and a successful login hands the token to LoginHelper and finishes.
 */
package com.melnenia.box.viewmodel.personal;

import android.app.Application;
import android.text.TextUtils;

import androidx.databinding.ObservableField;

import com.blankj.utilcode.util.ToastUtils;
import com.melnenia.box.R;
import com.melnenia.box.api.AccountApi;
import com.melnenia.box.bean.BaseRespBean;
import com.melnenia.box.bean.personal.LoginBean;
import com.melnenia.box.bean.personal.MessageCodeBean;
import com.melnenia.box.helper.LoginHelper;
import com.melnenia.box.net.ApiCallback;
import com.melnenia.box.net.ApiObserver;
import com.melnenia.box.util.VerifyUtil;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.bus.event.SingleLiveEvent;

/**
 * SMS login (type 7) and registration (type 5): the code from login/login_sendsms, then
 * login/login_sms, which logs the phone in and registers it when new.
 */
public class SendsmsLoginViewModel extends BaseViewModel {
    /**
     * loginExpired carries the server's 1001 code; the other two events fire together after a code
     * is sent.
     */
    public class SendsmsLoginUiEvents {
        public SingleLiveEvent<Integer> loginExpired = new SingleLiveEvent<>();
        public SingleLiveEvent<Boolean> startCountdownEvent = new SingleLiveEvent<>();
        public SingleLiveEvent<Boolean> disableButtonEvent = new SingleLiveEvent<>();
    }

    public SendsmsLoginUiEvents uiEvents = new SendsmsLoginUiEvents();

    public ObservableField<String> phone = new ObservableField<>("");
    public ObservableField<String> code = new ObservableField<>("");

    /**
     * Set only by sendCode; it stays 0 until the first call.
     */
    private int type;
    // Returned with the code; login/login_sms takes it back.
    private String hashcode;

    // 获取验证码
    public BindingCommand sendCodeClick = new BindingCommand(() -> {
        // The button path checks the number first, then reuses the stored type.
        if (VerifyUtil.verifyPhone(phone.get())) {
            sendCode(type);
        }
    });

    // 登录/注册
    public BindingCommand loginClick = new BindingCommand(this::login);

    public SendsmsLoginViewModel(Application application) {
        super(application);
    }

    /**
     * Keeps the type for the login call and sends the code to the typed number; on entry no number
     * is typed yet, so only the type is kept.
     */
    public void sendCode(int type) {
        this.type = type;
        // TextUtils.isEmpty treats null the same as "", so a null field also skips the request.
        if (TextUtils.isEmpty(phone.get())) {
            return;
        }
        AccountApi.sendSmsCode(phone.get(), type, new ApiObserver(new ApiCallback() {
            @Override
            public void onSuccess(BaseRespBean bean) {
                // Code 1 stores the hashcode, replacing any earlier one, then fires the disable
                // and countdown events in that order. 1001 goes to loginExpired without a toast,
                // and any other code shows the server's message. onError does nothing.
                if (1 == bean.code) {
                    hashcode = ((MessageCodeBean) bean).getData().getHashcode();
                    uiEvents.disableButtonEvent.setValue(true);
                    uiEvents.startCountdownEvent.setValue(true);
                    ToastUtils.showShort(R.string.login_send_successful);
                } else if (1001 == bean.code) {
                    uiEvents.loginExpired.setValue(bean.code);
                } else {
                    ToastUtils.showShort(bean.msg);
                }
            }

            @Override
            public void onError(int code, Throwable throwable) {
            }
        }));
    }

    private void login() {
        // Phone, code and the stored hashcode are checked together before any request is made.
        if (!VerifyUtil.verifyPhoneOrCodeOrHashCode(phone.get(), code.get(), hashcode)) {
            return;
        }
        AccountApi.loginWithSms(phone.get(), code.get(), hashcode, type, new ApiObserver(new ApiCallback() {
            @Override
            public void onSuccess(BaseRespBean bean) {
                if (1 == bean.code) {
                    LoginBean loginBean = (LoginBean) bean;
                    // LoginHelper receives the token, the user id, whether the number was just
                    // registered, and "sms" as the login method; the screen closes only after that
                    // call returns.
                    LoginHelper.handleLoginResult(loginBean.getData().getAccess_token(),
                            loginBean.getData().getUser_id(),
                            loginBean.getData().is_register(), "sms");
                    finish();
                } else if (1001 == bean.code) {
                    uiEvents.loginExpired.setValue(bean.code);
                } else {
                    ToastUtils.showShort(bean.msg);
                }
            }

            @Override
            public void onError(int code, Throwable throwable) {
            }
        }));
    }
}
