package com.melnenia.box.ui.base;

import androidx.databinding.ViewDataBinding;

import me.goldze.mvvmhabit.base.BaseFragment;
import me.goldze.mvvmhabit.base.BaseViewModel;

/**
 * Base of the data-bound tab fragments: initData calls initView, showing or hiding the fragment
 * calls onVisibleChanged, and an expired login goes to the host screen's prompt.
 */
public abstract class MvvmBaseFragment<V extends ViewDataBinding, VM extends BaseViewModel>
        extends BaseFragment<V, VM> {

    @Override
    public void initData() {
        initView();
    }

    /** Sets up the views once the binding and the view model are there. */
    public void initView() {
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // This fires only when the fragment is shown or hidden by the fragment manager, not when
        // it first appears. visible is the reverse of hidden.
        onVisibleChanged(!hidden);
    }

    public void onVisibleChanged(boolean visible) {
    }

    /** See {@link BaseActivity#handleLoginExpired(int)}. */
    public boolean handleLoginExpired(int code) {
        // When the host is not a BaseActivity this returns false, even for 1001.
        return getActivity() instanceof BaseActivity
                && ((BaseActivity) getActivity()).handleLoginExpired(code);
    }
}
