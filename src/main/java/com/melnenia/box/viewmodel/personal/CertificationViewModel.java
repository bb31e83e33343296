/*
 * Shows and submits real-name certification. The constructor reads the static
 * CertificationActivity.mUserInfo, so that field must be set and non-null before the view model is
 * created. Certified users get their name and ID number prefilled along with the certified status
 * text. submitClick checks that both fields are filled in and sends them to
 * UserApi.verifyRealName; on code 1 it toasts and finishes the screen.
 */
package com.melnenia.box.viewmodel.personal;

import android.app.Application;
import android.text.TextUtils;

import androidx.databinding.ObservableField;

import com.blankj.utilcode.util.ToastUtils;
import com.melnenia.box.R;
import com.melnenia.box.api.UserApi;
import com.melnenia.box.bean.BaseRespBean;
import com.melnenia.box.bean.personal.UserInfo;
import com.melnenia.box.net.ApiCallback;
import com.melnenia.box.net.ApiObserver;
import com.melnenia.box.ui.activity.personal.child.CertificationActivity;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.bus.event.SingleLiveEvent;

public class CertificationViewModel extends BaseViewModel {
    public ObservableField<String> realName = new ObservableField<>();
    public ObservableField<String> idCard = new ObservableField<>();
    public ObservableField<String> certificationStatus = new ObservableField<>();

    public CertificationUiEvents uiEvents = new CertificationUiEvents();


    public CertificationViewModel(Application application) {
        super(application);

        UserInfo mUserInfo = CertificationActivity.mUserInfo;

        // When the user is not certified, realName and idCard stay null, so the form starts empty
        // and only the status text is set.
        if (mUserInfo.isReal_certify()) {
            idCard.set(mUserInfo.getReal_idcard());
            realName.set(mUserInfo.getReal_name());
            certificationStatus.set(application.getResources().getString(R.string.certified));

        } else {
            certificationStatus.set(application.getResources().getString(R.string.not_certified));
        }

    }

    public BindingCommand submitClick = new BindingCommand(this::submit);


    //认证
    private void submit() {
        // The name is checked before the ID, and only the first missing one is toasted.
        // TextUtils.isEmpty accepts whitespace, so "  " passes, and no format check is made on the
        // ID.
        if (TextUtils.isEmpty(realName.get())) {
            ToastUtils.showShort(R.string.enter_name);
            return;
        }
        if (TextUtils.isEmpty(idCard.get())) {
            ToastUtils.showShort(R.string.certification_hint);
            return;
        }

        // No loading state is shown. Code 1001 is forwarded through errorCode and any other
        // failing code toasts the server's msg.
        UserApi.verifyRealName(realName.get(), idCard.get(), new ApiObserver(new ApiCallback() {
            @Override public void onSuccess(BaseRespBean bean) {
                int code = bean.code;
                if (1 == code) {

                    ToastUtils.showShort(R.string.certify_success);
                    finish();
                } else if (1001 == code) {
                    uiEvents.errorCode.setValue(code);
                } else {
                    ToastUtils.showShort(bean.msg);
                }
            }

            @Override public void onError(int code, Throwable throwable) { }
        }));

    }


    public class CertificationUiEvents {
        public SingleLiveEvent<Integer> errorCode = new SingleLiveEvent<>();

    }
}
