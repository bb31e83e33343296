/*
 * Shows the about screen. initData, which the MVVMHabit base calls after setup, binds the title
 * bar and writes the installed app's version name, prefixed with "v", into the bound version text.
 */
package com.melnenia.box.ui.activity.personal.child;

import android.os.Bundle;

import com.blankj.utilcode.util.AppUtils;
import com.melnenia.box.R;
import com.melnenia.box.databinding.AboutBinding;
import com.melnenia.box.helper.TitleBarBinder;
import com.melnenia.box.ui.base.BaseActivity;
import com.melnenia.box.viewmodel.MainViwModel;

/**
 * 关于我们: the app's version, and the user agreement and privacy policy pages.
 */
public class AboutActivity extends BaseActivity<AboutBinding, MainViwModel> {

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_about;
    }

    @Override
    public int initVariableId() {
        return 1;
    }

    @Override
    public void initData() {
        TitleBarBinder.bindTitleBar(getWindow().getDecorView(), this, R.string.setting_about);
        // AppUtils reads this package's versionName, so a version of 1.2.0 shows as v1.2.0.
        binding.versionText.setText("v" + AppUtils.getAppVersionName());
    }
}
