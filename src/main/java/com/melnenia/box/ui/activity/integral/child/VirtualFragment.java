/*
 * Virtual goods page of the points mall: a list of gifts loaded from the view model on creation
 * and again each time the page becomes visible, with the rows replaced on every successful
 * response.
 */
package com.melnenia.box.ui.activity.integral.child;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.melnenia.box.R;
import com.melnenia.box.bean.integral.VrGiftBean;
import com.melnenia.box.databinding.VirtualBinding;
import com.melnenia.box.ui.adapter.VirtualAdapter;
import com.melnenia.box.ui.base.MvvmBaseFragment;
import com.melnenia.box.viewmodel.integral.VirtualViewModel;

/**
 * desc: 积分商城 虚拟物品
 */
public class VirtualFragment extends MvvmBaseFragment<VirtualBinding, VirtualViewModel> {

    private VirtualAdapter adapter;

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_virtual;
    }

    @Override
    public int initVariableId() {
        return 1;
    }

    @Override
    public void initData() {
        // Created empty; an empty view shows until data arrives.
        adapter = new VirtualAdapter(null);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.recyclerView.setAdapter(adapter);
        adapter.setEmptyView(R.layout.empty_view, binding.recyclerView);
        // Only page 1 is ever requested, here and each time the page is shown again.
        viewModel.loadVrGifts(1);
    }

    /** Shown again: the user's claims may have changed. */
    @Override
    public void onVisibleChanged(boolean visible) {
        if (visible) {
            viewModel.loadVrGifts(1);
        }
    }

    @Override
    public void initViewObservable() {
        viewModel.state.vrGiftList.observe(this, new Observer<VrGiftBean>() {
            @Override
            public void onChanged(VrGiftBean bean) {
                // Failed or empty-data responses are dropped without a message, so the old list
                // stays.
                if (bean.code == 1 && bean.getData() != null) {
                    adapter.setNewData(bean.getData().getList());
                }
            }
        });
    }
}
