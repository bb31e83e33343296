/*
 * Hosts the real-name verification form that CertificationViewModel drives. initParam copies the
 * caller's "userInfo" parcelable into a static field, and the view model reads it from there. The
 * only event handled here is an error code, passed to handleLoginExpired so that 1001 clears the
 * stored login and shows the prompt.
 */
package com.melnenia.box.ui.activity.personal.child;

import android.os.Bundle;

import androidx.lifecycle.Observer;

import com.melnenia.box.R;
import com.melnenia.box.bean.personal.UserInfo;
import com.melnenia.box.databinding.CertificationBaseBinding;
import com.melnenia.box.helper.TitleBarBinder;
import com.melnenia.box.ui.base.BaseActivity;
import com.melnenia.box.viewmodel.personal.CertificationViewModel;

/**
 * 实名认证
 */
public class CertificationActivity extends BaseActivity<CertificationBaseBinding, CertificationViewModel> {

    /**
     * The user passed in by the caller (extra "userInfo"); CertificationViewModel reads it when it
     * is created, so it is set in initParam.
     */
    public static UserInfo mUserInfo;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_certification;
    }

    @Override
    public int initVariableId() {
        return 1;
    }

    @Override
    public void initParam() {
        // This is null when the extra is absent. Because the field is static, the value stays set
        // after the screen closes, until the next launch overwrites it.
        mUserInfo = getIntent().getParcelableExtra("userInfo");
    }

    @Override
    public void initData() {
        TitleBarBinder.bindTitleBar(getWindow().getDecorView(), this, R.string.certification_title);
    }

    @Override
    public void initViewObservable() {
        viewModel.uiEvents.errorCode.observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer code) {
                handleLoginExpired(code);
            }
        });
    }
}
