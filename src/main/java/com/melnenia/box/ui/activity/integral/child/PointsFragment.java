/*
 * Points record page: a paged list filled by the view model, with load-more on scroll. The page
 * counter is reset to 1 whenever the page resumes, or is shown again, while the user is logged in.
 * The observer uses the server's current_page to decide whether to replace or append rows and
 * whether more pages remain.
 */
package com.melnenia.box.ui.activity.integral.child;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.melnenia.box.R;
import com.melnenia.box.bean.personal.PointsDetailBean;
import com.melnenia.box.databinding.VirtualBinding;
import com.melnenia.box.ui.adapter.PointsAdapter;
import com.melnenia.box.ui.base.MvvmBaseFragment;
import com.melnenia.box.util.Utils;
import com.melnenia.box.viewmodel.integral.VirtualViewModel;

/**
 * desc: 积分商城 积分记录 (account/user_points), page by page; reloaded from the first page on each
 * resume and each time the tab shows again, so an exchange or a new login shows up
 */
public class PointsFragment extends MvvmBaseFragment<VirtualBinding, VirtualViewModel> {

    private PointsAdapter adapter;
    /**
     * Last page requested; reset to 1 on reload and incremented before each load-more request.
     */
    private int page = 1;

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
        adapter = new PointsAdapter(null);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.recyclerView.setAdapter(adapter);
        adapter.setEmptyView(R.layout.empty_view, binding.recyclerView);
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Pre-increment, so the request is for the next page; for example, after page 1 it
                // asks for 2.
                viewModel.loadPoints(++page);
            }
        }, binding.recyclerView);
    }

    @Override
    public void onResume() {
        super.onResume();
        onVisibleChanged(true);
    }

    @Override
    public void onVisibleChanged(boolean visible) {
        // Nothing loads while logged out, and a hide (visible false) never reloads.
        if (visible && Utils.isLogin(false)) {
            page = 1;
            viewModel.loadPoints(page);
        }
    }

    @Override
    public void initViewObservable() {
        viewModel.state.pointsDetail.observe(this, new Observer<PointsDetailBean>() {
            @Override
            public void onChanged(PointsDetailBean bean) {
                if (handleLoginExpired(bean.code)) {
                    return;
                }
                // A failure also ends the running load-more, so the adapter can offer it again.
                if (bean.code != 1 || bean.getData() == null) {
                    ToastUtils.showShort(bean.msg);
                    adapter.loadMoreFail();
                    return;
                }
                PointsDetailBean.DataBean data = bean.getData();
                // Page 1 or lower replaces the rows, so a reload drops old data; later pages are
                // appended.
                if (data.getCurrent_page() <= 1) {
                    adapter.setNewData(data.getData());
                } else {
                    adapter.addData(data.getData());
                }
                // For example, current_page 3 of last_page 3 ends load-more, while 2 of 3 leaves
                // it enabled for page 3.
                if (data.getCurrent_page() >= data.getLast_page()) {
                    adapter.loadMoreEnd();
                } else {
                    adapter.loadMoreComplete();
                }
            }
        });
    }
}
