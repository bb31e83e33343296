/*
 * Hosts the phone-binding form, whose logic lives in BindViewModel; this screen only reacts to the
 * view model's events. The caller's boolean extra picks the title: a first binding, or the other
 * title when the extra is false or absent. A sent code starts the countdown on the send button. An
 * error code goes to handleLoginExpired, where only 1001 has an effect. The loading event's value
 * is written straight into the send button's enabled state.
 */
package com.melnenia.box.ui.activity.personal.child;

import android.os.Bundle;

import androidx.lifecycle.Observer;

import com.melnenia.box.R;
import com.melnenia.box.databinding.PersonalFormBaseBinding;
import com.melnenia.box.helper.TitleBarBinder;
import com.melnenia.box.helper.VerifyCodeTimer;
import com.melnenia.box.ui.base.BaseActivity;
import com.melnenia.box.viewmodel.personal.BindViewModel;

/**
 * 绑定手机号
 */
public class BindActivity extends BaseActivity<PersonalFormBaseBinding, BindViewModel> {

    private boolean isFirstBind;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_bind;
    }

    @Override
    public int initVariableId() {
        return 1;
    }

    @Override
    public void initParam() {
        isFirstBind = getIntent().getBooleanExtra("isFirstBind", false);
    }

    @Override
    public void initData() {
        TitleBarBinder.bindTitleBar(
                getWindow().getDecorView(),
                this,
                isFirstBind ? R.string.bind_title1 : R.string.bind_title2
        );
    }

    @Override
    public void initViewObservable() {
        // A sent code starts the countdown on the send button.
        viewModel.uiEvents.codeSent.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean sent) {
                // The event's value is not read, so every emission, even false, points the shared
                // VerifyCodeTimer instance at this button and starts it.
                VerifyCodeTimer.getInstance()
                        .startButtonCountdown(binding.secondButton)
                        .start();
            }
        });
        viewModel.uiEvents.errorCode.observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer code) {
                handleLoginExpired(code);
            }
        });
        viewModel.uiEvents.loading.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean enabled) {
                binding.secondButton.setEnabled(enabled);
            }
        });
    }
}
