/*
 * Backs the phone-binding and phone-change screens through the two-way bound phone and verifyCode
 * fields. sendCode asks for an SMS code as type 1 (binding), 2 (current phone, no number sent) or
 * 3 (new phone) and keeps the returned hashcode, which each submit call sends back with the typed
 * code. For a change, verifyOldPhone stores the type-2 hashcode and code in SharedPreUtil under
 * validateHashcode and validateCode, opens PhoneExActivity and finishes. changePhone later reads
 * those stored values back alongside the new phone's own hashcode.
 */
package com.melnenia.box.viewmodel.personal;

import android.app.Application;
import android.text.TextUtils;

import androidx.databinding.ObservableField;

import com.blankj.utilcode.util.ToastUtils;
import com.melnenia.box.R;
import com.melnenia.box.api.AccountApi;
import com.melnenia.box.bean.BaseRespBean;
import com.melnenia.box.bean.personal.MessageCodeBean;
import com.melnenia.box.net.ApiCallback;
import com.melnenia.box.net.ApiObserver;
import com.melnenia.box.ui.activity.personal.child.PhoneExActivity;
import com.melnenia.box.util.SharedPreUtil;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.bus.event.SingleLiveEvent;

public class BindViewModel extends BaseViewModel {
    public ObservableField<String> phone = new ObservableField<>("");
    public ObservableField<String> verifyCode = new ObservableField<>("");

    public BindUiEvents uiEvents = new BindUiEvents();

    /**
     * Set only by a successful sendCode, and overwritten by each later one. It stays null until
     * then, and validateInput rejects that case.
     */
    private String hashcode;

    public BindViewModel(Application application) {
        super(application);
    }

    // 发送验证码的命令
    public BindingCommand sendBindCodeClick = new BindingCommand(() -> sendCode(1));

    // 绑定的命令
    public BindingCommand bindClick = new BindingCommand(this::submitBind);

    // 发送消息验证码
    public BindingCommand sendOldCodeClick = new BindingCommand(() -> sendCode(2));

    // 发送新手机号验证码
    public BindingCommand sendNewCodeClick = new BindingCommand(() -> sendCode(3));

    //验证原手机号的命令
    public BindingCommand verifyCodeClick = new BindingCommand(this::verifyOldPhone);

    // 修改手机号的命令
    public BindingCommand changePhoneClick = new BindingCommand(this::changePhone);

    // 绑定手机号
    private void submitBind() {
        // 校验输入
        if (!validateInput(phone.get())) {
            return;
        }

        // Every request in this class sets loading to false when it starts and to true when a
        // response or error arrives.
        uiEvents.loading.setValue(false);

        AccountApi.bindPhone(verifyCode.get(), phone.get(), hashcode, new ApiObserver(new ApiCallback() {
            @Override
            public void onSuccess(BaseRespBean bean) {
                uiEvents.loading.setValue(true);
                int code = bean.code;
                // Code 1 toasts and closes the screen, 1001 is passed to the UI through errorCode,
                // and any other code toasts the server's msg.
                if (1 == code) {

                    ToastUtils.showShort(R.string.complete_bind);
                    finish();
                } else if (1001 == code) {
                    uiEvents.errorCode.setValue(code);
                } else {
                    ToastUtils.showShort(bean.msg);
                }
            }

            @Override
            public void onError(int code, Throwable throwable) {
                uiEvents.loading.setValue(true);
            }
        }));
    }

    // 修改手机号
    private void changePhone() {
        // 校验输入
        if (!validateInput(phone.get())) {
            return;
        }
        uiEvents.loading.setValue(false);
        // Sends the old-phone proof saved by verifyOldPhone and sendCode(2), together with the
        // hashcode from the latest send in this instance, the new phone and its code.
        AccountApi.changePhone(SharedPreUtil.getString("validateHashcode"),
                SharedPreUtil.getString("validateCode"), hashcode, phone.get(), verifyCode.get(), new ApiObserver(new ApiCallback() {
                    @Override
                    public void onSuccess(BaseRespBean bean) {
                        uiEvents.loading.setValue(true);
                        int code = bean.code;
                        if (1 == code) {
                            ToastUtils.showShort("修改成功");
                            finish();
                        } else if (1001 == code) {
                            uiEvents.errorCode.setValue(code);
                        } else {
                            ToastUtils.showShort(bean.msg);
                        }
                    }

                    @Override
                    public void onError(int code, Throwable throwable) {
                        uiEvents.loading.setValue(true);
                    }
                }));
    }

    // 验证原手机号
    private void verifyOldPhone() {
        // 验证码为空
        if (TextUtils.isEmpty(verifyCode.get())) {

            ToastUtils.showShort(R.string.enter_vfy_code);
            return;
        }

        // Only the code is checked here; hashcode is sent as is and is still null if no code
        // request has succeeded.
        uiEvents.loading.setValue(false);
        AccountApi.verifyIdentity(hashcode, verifyCode.get(), new ApiObserver(new ApiCallback() {
            @Override
            public void onSuccess(BaseRespBean bean) {
                uiEvents.loading.setValue(true);
                int code = bean.code;
                if (1 == code) {
                    // The typed code is saved before this screen finishes, so that changePhone can
                    // send it later as proof of the old phone.
                    SharedPreUtil.saveString("validateCode", verifyCode.get());
                    startActivity(PhoneExActivity.class);
                    finish();
                } else if (1001 == code) {
                    uiEvents.errorCode.setValue(code);
                } else {
                    ToastUtils.showShort(bean.msg);
                }
            }

            @Override
            public void onError(int code, Throwable throwable) {
                uiEvents.loading.setValue(true);
            }
        }));
    }

    // 发送验证码
    private void sendCode(int type) {
        // 没有设置手机号码
        String mobile = null;
        // Type 2 skips both phone checks and sends a null mobile. For other types only the length
        // is checked, not the characters: "1380013800" has 10 characters and stops with the
        // valid_number toast.
        if (type != 2) {
            if (TextUtils.isEmpty(phone.get())) {
                ToastUtils.showShort(R.string.enter_phone_number);
                return;
            }
            // 手机号码非正常格式
            else if (phone.get().length() != 11) {
                ToastUtils.showShort(R.string.valid_number);
                return;
            }
            mobile = phone.get();
        }


        uiEvents.loading.setValue(false);

        AccountApi.requestVerifyCode(mobile, type, new ApiObserver(new ApiCallback() {
            @Override
            public void onSuccess(BaseRespBean bean) {
                uiEvents.loading.setValue(true);
                int code = bean.code;
                if (1 == code) {
                    MessageCodeBean messageCodeBean = (MessageCodeBean) bean;

                    // Every successful send replaces hashcode, but only type 2 also persists it,
                    // because that value must outlive this screen.
                    hashcode = messageCodeBean.getData().getHashcode();

                    if (type == 2) {
                        SharedPreUtil.saveString("validateHashcode", messageCodeBean.getData().getHashcode());
                    }

                    uiEvents.codeSent.setValue(true);
                    ToastUtils.showShort(R.string.message_code_sent);
                } else if (1001 == code) {
                    uiEvents.errorCode.setValue(code);
                } else {
                    ToastUtils.showShort(bean.msg);
                }
            }

            @Override
            public void onError(int code, Throwable throwable) {
                uiEvents.loading.setValue(true);
            }
        }));

    }

    /**
     * Checks run in order, and only the first failure is toasted; false stops the caller.
     */
    public boolean validateInput(String phone) {
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.showShort(R.string.enter_phone_number);
            return false;
        }
        if (phone.length() != 11) {
            ToastUtils.showShort(R.string.valid_number);
            return false;
        }
        if (TextUtils.isEmpty(verifyCode.get())) {
            ToastUtils.showShort(R.string.enter_vfy_code);
            return false;
        }
        // An empty hashcode means no code request has succeeded yet, and it shows the same toast
        // as a blank code.
        if (TextUtils.isEmpty(hashcode)) {
            ToastUtils.showShort(R.string.enter_vfy_code);
            return false;
        }
        return true;
    }

    public class BindUiEvents {
        public SingleLiveEvent<Boolean> loading = new SingleLiveEvent<>();
        public SingleLiveEvent<Boolean> codeSent = new SingleLiveEvent<>();
        public SingleLiveEvent<Integer> errorCode = new SingleLiveEvent<>();

    }

}
