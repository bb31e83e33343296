/*
 * Password-recovery screen. ButterKnife binds the input views and two text listeners. The phone
 * listener enables the code link tvCode only while the input is a valid mobile number, and the
 * repeat-password listener updates submitButton. When the view model raises startCountdown, a
 * countdown runs on tvCode.
 */
package com.melnenia.box.ui.activity.personal.child;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.widget.EditText;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnTextChanged;

import com.melnenia.box.R;
import com.melnenia.box.databinding.RetrieveBindingBase;
import com.melnenia.box.helper.TitleBarBinder;
import com.melnenia.box.helper.VerifyCodeTimer;
import com.melnenia.box.ui.base.BaseActivity;
import com.melnenia.box.util.VerifyUtil;
import com.melnenia.box.viewmodel.personal.RetrieveViewModel;

/**
 * 找回密码
 */
public class RetrievePwdActivity extends BaseActivity<RetrieveBindingBase, RetrieveViewModel> {
    @BindView(R.id.ed_phone)
    EditText edPhone;
    @BindView(R.id.tv_code)
    TextView tvCode;
    @BindView(R.id.ed_code)
    EditText edCode;
    @BindView(R.id.ed_new_pwd)
    EditText edNewPwd;
    @BindView(R.id.ed_again_pwd)
    EditText edAgainPwd;
    /**
     * Holds the phone text last read by afterTextChanged; it is replaced on every edit.
     */
    private String phoneNumber;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return 2131492925;
    }

    @Override
    public int initVariableId() {
        return 1;
    }

    @Override
    public void initData() {
        // Must run first: the @BindView fields stay null until ButterKnife fills them.
        ButterKnife.bind(this);
        initView();
    }

    @Override
    public void initViewObservable() {
        viewModel.uiEvents.startCountdown.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                // The event's value is ignored; every startCountdown event restarts the countdown
                // on tvCode.
                VerifyCodeTimer.getInstance()
                        .startTextCountdown(tvCode)
                        .start();
            }
        });
    }

    private void initView() {
        TitleBarBinder.bindTitleBar(
                getWindow().getDecorView(),
                this,
                2131689770
        );
    }

    @OnTextChanged(value = R.id.ed_phone, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void afterTextChanged(Editable editable) {
        phoneNumber = edPhone.getText().toString();
        // Each edit re-checks the whole text, so deleting one digit from a valid number grays and
        // disables tvCode again.
        if (!VerifyUtil.isMobile(phoneNumber)) {
            tvCode.setTextColor(Color.GRAY);
            tvCode.setEnabled(false);
        } else {
            tvCode.setTextColor(getResources().getColor(2131099716));
            tvCode.setEnabled(true);
        }
    }

    /**
     * Runs on every edit of the repeated password: submitButton is enabled while it is not empty.
     */
    @OnTextChanged(R.id.ed_again_pwd)
    void afterTextChangedNewPwd(Editable editable) {
        VerifyCodeTimer.getInstance().updateButtonState(
                binding.confirmPasswordInput.getText().toString(),
                binding.submitButton
        );
    }
}
