/*
 * SMS login or registration screen. initData reads an optional "register" extra into registerType
 * and asks the view model to send a code for that type. It then sets the title and the login
 * button text from registerType. View-model events drive the rest: loginExpired goes to the base
 * class's handling, startCountdownEvent starts a countdown on sendCodeButton, and
 * disableButtonEvent disables that button. Edits to the code field update loginButton.
 */
package com.melnenia.box.ui.activity.personal.child;

import android.os.Bundle;
import android.text.Editable;

import androidx.lifecycle.Observer;

import butterknife.ButterKnife;
import butterknife.OnTextChanged;

import com.melnenia.box.R;
import com.melnenia.box.databinding.SendsmsLoginBaseBinding;
import com.melnenia.box.helper.TitleBarBinder;
import com.melnenia.box.helper.VerifyCodeTimer;
import com.melnenia.box.ui.base.BaseActivity;
import com.melnenia.box.viewmodel.personal.SendsmsLoginViewModel;

/**
 * 短信登录/注册
 */
public class SendsmsLoginActivity extends BaseActivity<SendsmsLoginBaseBinding, SendsmsLoginViewModel> {

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return 2131492927;
    }

    @Override
    public int initVariableId() {
        return 1;
    }

    @Override
    public void initData() {
        ButterKnife.bind(this);
        // With no extras, no code is sent and registerType stays 0, so the SMS login title is
        // shown.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // Bundle.getInt returns 0 when the key is absent.
            registerType = bundle.getInt("register");
            viewModel.sendCode(registerType);
        }
        // Must follow the read of registerType, because the title and button text depend on it.
        updateTip();
        initEvent();
    }

    @Override
    public void initViewObservable() {
        viewModel.uiEvents.loginExpired.observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer code) {
                handleLoginExpired(code);
            }
        });
        // The countdown runs on sendCodeButton.
        viewModel.uiEvents.startCountdownEvent.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean b) {
                VerifyCodeTimer.getInstance()
                        .startButtonCountdown(binding.sendCodeButton)
                        .start();
            }
        });
        viewModel.uiEvents.disableButtonEvent.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean b) {
                // The event's value is ignored; any event disables sendCodeButton.
                binding.sendCodeButton.setEnabled(false);
            }
        });
    }

    /**
     * Runs on every code edit: loginButton is enabled while the code is not empty.
     */
    @OnTextChanged(R.id.ed_code)
    void afterTextChangedCode(Editable editable) {
        VerifyCodeTimer.getInstance().updateButtonState(
                binding.codeInput.getText().toString(),
                binding.loginButton
        );
    }

    /**
     * Set from the "register" extra; it stays 0 unless the intent supplies one.
     */
    private int registerType = 0;

    private void updateTip() {
        // Type 5 (register) gets its own title and loginButton text. Every other value gets the
        // SMS login title.
        if (5 == registerType) {
            TitleBarBinder.bindTitleBar(
                    getWindow().getDecorView(),
                    this,
                    2131689767
            );
            binding.loginButton.setText(2131689766);
        } else {
            TitleBarBinder.bindTitleBar(
                    getWindow().getDecorView(),
                    this,
                    2131689670
            );
        }
    }

    private void initEvent() {

    }
}
