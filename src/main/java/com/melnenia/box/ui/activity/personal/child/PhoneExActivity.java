/*
 * Screen for binding a new phone number or changing the bound one, driven by BindViewModel events.
 * The codeSent event starts a countdown on secondButton. The errorCode event goes to the base
 * class's login-expiry handling, and the loading flag sets whether secondButton is enabled. Edits
 * to secondEditText refresh firstButton's state through VerifyCodeTimer.
 */
package com.melnenia.box.ui.activity.personal.child;

import android.os.Bundle;
import android.text.Editable;

import androidx.lifecycle.Observer;

import butterknife.ButterKnife;
import butterknife.OnTextChanged;

import com.melnenia.box.R;
import com.melnenia.box.databinding.PersonalBaseBinding;
import com.melnenia.box.helper.TitleBarBinder;
import com.melnenia.box.helper.VerifyCodeTimer;
import com.melnenia.box.ui.base.BaseActivity;
import com.melnenia.box.viewmodel.personal.BindViewModel;

/**
 * 绑定新手机/换绑手机
 */
public class PhoneExActivity extends BaseActivity<PersonalBaseBinding, BindViewModel> {
    @Override
    public int initContentView(Bundle savedInstanceState) {
        return 2131492922;
    }

    @Override
    public int initVariableId() {
        return 1;
    }

    @Override
    public void initData() {
        TitleBarBinder.bindTitleBar(
                getWindow().getDecorView(),
                this,
                2131689472
        );
        // Attaches the text listener for secondEditText; edits made before this call do not update
        // firstButton.
        ButterKnife.bind(this);
    }

    @Override
    public void initViewObservable() {
        viewModel.uiEvents.codeSent.observe(this, new Observer() {
            @Override
            public void onChanged(Object o) {
                // Any codeSent event starts the countdown, whatever value it carries.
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
            public void onChanged(Boolean b) {
                // The flag is applied as given: true enables secondButton and false disables it.
                binding.secondButton.setEnabled(b);
            }
        });
    }

    @OnTextChanged(R.id.secondEditText)
    void afterTextChangedPhone(Editable editable) {
        // Reads the text back from the binding rather than from the Editable argument; both refer
        // to the same field.
        VerifyCodeTimer.getInstance().updateButtonState(
                binding.secondEditText.getText().toString(),
                binding.firstButton
        );
    }
}
