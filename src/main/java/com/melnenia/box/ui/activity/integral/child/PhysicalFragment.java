/*
 * Physical goods page of the points mall: a two-column grid of goods, loaded once through the view
 * model, with an empty view while the list is empty. Tapping a cell passes that goods item as a
 * parcelable to GoodsDetailsActivity.
 */
package com.melnenia.box.ui.activity.integral.child;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.melnenia.box.R;
import com.melnenia.box.bean.integral.GoodsListBean;
import com.melnenia.box.databinding.PhysicalBinding;
import com.melnenia.box.ui.adapter.PhysicalAdapter;
import com.melnenia.box.ui.base.MvvmBaseFragment;
import com.melnenia.box.viewmodel.integral.VirtualViewModel;

/**
 * desc: 积分商城 实物商品; a row opens the goods detail with its exchange form
 */
public class PhysicalFragment extends MvvmBaseFragment<PhysicalBinding, VirtualViewModel> {

    private PhysicalAdapter adapter;

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_physical;
    }

    @Override
    public int initVariableId() {
        return 1;
    }

    @Override
    public void initData() {
        // Starts with no data; the observer below fills it.
        adapter = new PhysicalAdapter(null);
        binding.goodsList.setLayoutManager(new GridLayoutManager(getContext(), 2));
        binding.goodsList.setAdapter(adapter);
        adapter.setEmptyView(R.layout.empty_view, binding.goodsList);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                Bundle bundle = new Bundle();
                // Key "goods" is the one GoodsDetailsActivity reads in initParam.
                bundle.putParcelable("goods", adapter.getItem(position));
                startActivity(GoodsDetailsActivity.class, bundle);
            }
        });
        // Only page 1 is requested; the grid has no load-more.
        viewModel.loadGoods(1);
    }

    @Override
    public void initViewObservable() {
        viewModel.state.goodsList.observe(this, new Observer<GoodsListBean>() {
            @Override
            public void onChanged(GoodsListBean bean) {
                // A response whose code is not 1, or that has no data, is ignored and the current
                // grid stays as it is.
                if (bean.code == 1 && bean.getData() != null) {
                    adapter.setNewData(bean.getData().getList());
                }
            }
        });
    }
}
