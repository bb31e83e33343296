/*
 * Settings screen: it shows the settings layout on a white window background, binds the title bar,
 * and hands the logout button to LoginHelper. It also opens or closes a message dialog as the view
 * model's loading flag changes.
 */
package com.melnenia.box.ui.activity.personal.child;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.Observer;

import com.melnenia.box.R;
import com.melnenia.box.databinding.ActivitySettingBinding;
import com.melnenia.box.helper.LoginHelper;
import com.melnenia.box.helper.TitleBarBinder;
import com.melnenia.box.ui.base.BaseActivity;
import com.melnenia.box.viewmodel.MainViwModel;

/**
 * <pre>
 * desc   : 设置 Activity
 * </pre>
 */
public class SettingActivity extends BaseActivity<ActivitySettingBinding, MainViwModel> {

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_setting;
    }

    @Override
    public int initVariableId() {
        return 1;
    }

    @Override
    public void initParam() {
        getWindow().setBackgroundDrawableResource(R.color.white);
    }

    @Override
    public void initData() {
        // The title bar is looked up from the window's decor view, so this runs in initData once
        // the layout is in place.
        TitleBarBinder.bindTitleBar(getWindow().getDecorView(), this, R.string.setting_title);

        binding.logoutButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Logout is left entirely to LoginHelper, with this activity as its context;
                // nothing else here reacts to it.
                LoginHelper.logout(SettingActivity.this);
            }
        });
    }

    @Override
    public void initViewObservable() {
        // True opens the message dialog and false closes it, so each show stays up until a later
        // false arrives.
        viewModel.events.loading.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean visible) {
                if (visible) showMessageDialog("正在清理中");
                else dismissMessageDialog();
            }
        });
    }

}
