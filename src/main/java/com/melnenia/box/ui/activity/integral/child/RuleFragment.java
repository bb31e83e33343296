/*
 * Rules page of the points mall: it only inflates the static rules layout, using the base view
 * model, with no data loading or observers.
 */
package com.melnenia.box.ui.activity.integral.child;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.melnenia.box.R;
import com.melnenia.box.databinding.FragmentRuleBinding;
import com.melnenia.box.ui.base.MvvmBaseFragment;

import me.goldze.mvvmhabit.base.BaseViewModel;

/**
 * desc: 积分商城 积分规则, a static text
 */
public class RuleFragment extends MvvmBaseFragment<FragmentRuleBinding, BaseViewModel> {

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_rule;
    }

    @Override
    public int initVariableId() {
        // Variable id passed to the base class; the rules binding's setVariable accepts no
        // variable, so nothing is bound.
        return 1;
    }
}
