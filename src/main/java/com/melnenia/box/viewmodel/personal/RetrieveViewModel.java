/*
 * Backs the password reset form. Two-way bound fields hold the phone number, the code and both
 * passwords, and bound click commands run the two server calls. Sending a code stores the hashcode
 * the server returns and signals the screen to start its countdown. Submitting passes that
 * hashcode back with the code and the new password, and the screen finishes on success. The
 * hashcode that submit sends comes only from an earlier successful send.
 */
package com.melnenia.box.viewmodel.personal;

import android.app.Application;

import androidx.databinding.ObservableField;

import com.blankj.utilcode.util.ToastUtils;
import com.melnenia.box.R;
import com.melnenia.box.api.AccountApi;
import com.melnenia.box.bean.BaseRespBean;
import com.melnenia.box.bean.personal.MessageCodeBean;
import com.melnenia.box.net.ApiCallback;
import com.melnenia.box.net.ApiObserver;
import com.melnenia.box.util.VerifyUtil;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.bus.event.SingleLiveEvent;

/**
 * 找回密码: a code to the account's phone (login/login_sendsms), then the new password with it
 * (login/forget).
 */
public class RetrieveViewModel extends BaseViewModel {
    /**
     * Single-shot events the screen observes; startCountdown fires once for each successful send.
     */
    public class RetrieveUiEvents {
        public SingleLiveEvent<Boolean> startCountdown = new SingleLiveEvent<>();
    }

    public RetrieveUiEvents uiEvents = new RetrieveUiEvents();

    public ObservableField<String> account = new ObservableField<>("");
    public ObservableField<String> code = new ObservableField<>("");
    public ObservableField<String> password = new ObservableField<>("");
    public ObservableField<String> confirmPassword = new ObservableField<>("");

    // Returned with the code; login/forget takes it back.
    private String hashcode;

    // 获取验证码
    public BindingCommand hintClick = new BindingCommand(this::sendCode);

    // 提交
    public BindingCommand submitClick = new BindingCommand(this::submit);

    public RetrieveViewModel(Application application) {
        super(application);
    }

    private void sendCode() {
        // A number that fails VerifyUtil's phone check sends no request.
        if (!VerifyUtil.verifyPhone(account.get())) {
            return;
        }
        // type 4: 找回密码
        AccountApi.sendSmsCode(account.get(), 4, new ApiObserver(new ApiCallback() {
            @Override
            public void onSuccess(BaseRespBean bean) {
                // Code 1 is success, and the new hashcode replaces any earlier one, so a resend
                // overrides it. Other codes show the server's message, and onError does nothing.
                if (1 == bean.code) {
                    hashcode = ((MessageCodeBean) bean).getData().getHashcode();
                    uiEvents.startCountdown.setValue(true);
                    ToastUtils.showShort(R.string.login_send_successful);
                } else {
                    ToastUtils.showShort(bean.msg);
                }
            }

            @Override
            public void onError(int code, Throwable throwable) {
            }
        }));
    }

    private void submit() {
        // All five values, including the stored hashcode, go through one VerifyUtil check before
        // any request is made.
        if (!VerifyUtil.verifyRetrievePwd(account.get(), code.get(), hashcode, password.get(), confirmPassword.get())) {
            return;
        }
        AccountApi.resetPassword(account.get(), code.get(), hashcode, password.get(), new ApiObserver(new ApiCallback() {
            @Override
            public void onSuccess(BaseRespBean bean) {
                // The server's message is shown whatever the code; only code 1 closes the screen,
                // through the base view model's finish.
                ToastUtils.showShort(bean.msg);
                if (1 == bean.code) {
                    finish();
                }
            }

            @Override
            public void onError(int code, Throwable throwable) {
            }
        }));
    }
}
