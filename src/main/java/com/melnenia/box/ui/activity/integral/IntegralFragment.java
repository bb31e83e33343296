/*
 * Points-mall screen with a titled top bar, a tab strip and a view pager holding four child pages:
 * physical goods, virtual goods, points record and rules. initData builds the pages and wires the
 * tab strip to the pager. Visibility changes from the host are forwarded to every child fragment,
 * so each page can decide whether to reload.
 */
package com.melnenia.box.ui.activity.integral;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.melnenia.box.R;
import com.melnenia.box.config.Constant;
import com.melnenia.box.databinding.IntegralBinding;
import com.melnenia.box.ui.activity.integral.child.PhysicalFragment;
import com.melnenia.box.ui.activity.integral.child.PointsFragment;
import com.melnenia.box.ui.activity.integral.child.RuleFragment;
import com.melnenia.box.ui.activity.integral.child.VirtualFragment;
import com.melnenia.box.ui.adapter.FragmentTabPagerAdapter;
import com.melnenia.box.ui.base.MvvmBaseFragment;
import com.melnenia.box.viewmodel.integral.IntegralViewModel;

import java.util.Arrays;
import java.util.List;

/**
 * desc: 积分商城Fragment, its sub-tabs are physical goods, virtual goods, points record and rules
 */
public class IntegralFragment extends MvvmBaseFragment<IntegralBinding, IntegralViewModel> {

    /**
     * Factory used instead of the constructor; the only argument is a fixed tag string.
     */
    public static IntegralFragment newInstance() {
        Bundle args = new Bundle();
        args.putString("tag", "IntegralFragment");
        IntegralFragment fragment = new IntegralFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_integral;
    }

    @Override
    public int initVariableId() {
        return 1;
    }

    @Override
    public void initData() {
        binding.topBar.setTitle(R.string.main_tab_integral);
        List<Fragment> fragments = Arrays.asList(new PhysicalFragment(), new VirtualFragment(),
                new PointsFragment(), new RuleFragment());
        // A limit equal to the page count (4) keeps every page alive once created, so switching
        // tabs does not recreate the pages or repeat their first load.
        binding.viewPager.setOffscreenPageLimit(fragments.size());
        binding.viewPager.setAdapter(new FragmentTabPagerAdapter(getChildFragmentManager(), fragments,
                Constant.integralTabTitles));
        // Called after setAdapter, so the tab strip has the adapter's titles to show.
        binding.tabSegment.setupWithViewPager(binding.viewPager);
    }

    /** Shown or hidden by the main screen: its pages are told too, so they load again when shown. */
    @Override
    public void onVisibleChanged(boolean visible) {
        for (Fragment page : getChildFragmentManager().getFragments()) {
            ((MvvmBaseFragment) page).onVisibleChanged(visible);
        }
    }
}
