/*
 * Shows the user's personal center. The view model loads user info on every resume and again
 * whenever the fragment is unhidden. Two observers react to its state: one draws the avatar URL
 * into the round image view, and the other passes an error response's code to handleLoginExpired.
 * initView caches the avatar view, makes the top layout taller by the status bar height, and hides
 * the sign-in points layout.
 */
package com.melnenia.box.ui.activity.personal;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.lifecycle.Observer;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.melnenia.box.bean.BaseRespBean;
import com.melnenia.box.databinding.PersonalCenterBindingBase;
import com.melnenia.box.ui.base.MvvmBaseFragment;
import com.melnenia.box.util.ImageLoadUtil;
import com.melnenia.box.viewmodel.personal.PersonalCenterViewModel;

import de.hdodenhof.circleimageview.CircleImageView;

public class PersonalCenterFragment extends MvvmBaseFragment<PersonalCenterBindingBase, PersonalCenterViewModel> {

    private CircleImageView avatarView;

    public static PersonalCenterFragment newInstance() {
        PersonalCenterFragment fragment = new PersonalCenterFragment();
        Bundle args = new Bundle();
        args.putString("tag", "PersonalCenterFragment");
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on each resume, so returning to this screen shows current user info.
        viewModel.loadUserInfo();
    }

    /**
     * The new height is the measured height plus the status bar height. For example, a 48 px view
     * under a 24 px status bar becomes 72 px. The cast requires the view's parent to be a
     * LinearLayout.
     */
    public void adjustStatusBarHeight(View view) {
        int statusHeight = BarUtils.getStatusBarHeight();
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) view.getLayoutParams();
        layoutParams.height = statusHeight + SizeUtils.getMeasuredHeight(view);
        view.setLayoutParams(layoutParams);
    }

    @Override
    public void initView() {
        // Cached so the avatar observer can load into it directly.
        avatarView = binding.avatarImage;
        // 状态栏处理
        adjustStatusBarHeight(binding.addressLayout);
        binding.signInPointsLayout.setVisibility(View.GONE);
    }

    @Override
    public void initViewObservable() {
        viewModel.uiState.avatarEvent.observe(this, new Observer<String>() {
            @Override
            public void onChanged(String userImageUrl) {
                //设置头像图片
                ImageLoadUtil.showAvatar(getContext(), userImageUrl, avatarView);
            }
        });
        viewModel.uiState.errorEvent.observe(this, new Observer<BaseRespBean>() {
            @Override
            public void onChanged(BaseRespBean baseRespBean) {
                // Only the response code is passed on; handleLoginExpired decides what it means.
                handleLoginExpired(baseRespBean.code);
            }
        });
    }

    /**
     * Switching fragments by show and hide does not call onResume, so this covers the case
     * onResume misses.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Reloads when the tab is shown again.
        if (!hidden) {
            viewModel.loadUserInfo();
        }
    }

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return 2131492970;
    }

    @Override
    public int initVariableId() {
        return 1;
    }
}
