/*
 * Shows the user's gifts as a paged list with pull-to-refresh and load-more. initData asks the
 * view model for its current page, then builds the views and attaches the listeners. The giftPage
 * observer receives each response and either replaces the list (page 1) or appends to it. The view
 * model's page and lastPage fields are shared state: the activity reads page to choose between
 * replacing and appending, stores lastPage from the first page, and steps page back when a request
 * fails.
 */
package com.melnenia.box.ui.activity.personal.child;

import android.os.Bundle;
import android.widget.LinearLayout;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.melnenia.box.bean.gift.MyGiftBean;
import com.melnenia.box.databinding.MyGiftBaseBinding;
import com.melnenia.box.helper.TitleBarBinder;
import com.melnenia.box.ui.adapter.MyGiftAdapter;
import com.melnenia.box.ui.base.BaseActivity;
import com.melnenia.box.ui.view.SimpleDividerDecoration;
import com.melnenia.box.viewmodel.gift.MyGiftViewModel;

/**
 * 我的礼包
 */
public class MyGiftActivity extends BaseActivity<MyGiftBaseBinding, MyGiftViewModel> {
    /**
     * recyclerview
     */
    private RecyclerView recyclerView;
    /**
     * 下拉刷新
     */
    private SwipeRefreshLayout refreshLayout;
    /**
     * 适配器
     */
    private MyGiftAdapter adapter;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return 2131492919;
    }

    @Override
    public int initVariableId() {
        return 1;
    }

    @Override
    public void initData() {
        // The first request uses whatever page the view model holds; its result arrives later
        // through the giftPage observer, not as a return value.
        viewModel.requestGifts(viewModel.page);
        TitleBarBinder.bindTitleBar(
                getWindow().getDecorView(),
                this,
                2131689697
        );
        initView();
        initEvent();
    }

    @Override
    public void initViewObservable() {
        viewModel.uiEvents.giftPage.observe(this, new Observer<MyGiftBean>() {
            @Override
            public void onChanged(MyGiftBean bean) {
                // Data is applied only when code is 1. An expired login (1001) shows its prompt,
                // and it and any other code end the spinner as a failed request does.
                if (bean != null && !handleLoginExpired(bean.code) && 1 == bean.code) {
                    // Page 1 is a fresh load or a pull-to-refresh, so it replaces the whole list
                    // and stops the refresh spinner; any later page is appended and ends the
                    // load-more footer.
                    if (viewModel.page == 1) {
                        // The response's last page is kept as lastPage, so the view model can
                        // tell when there are no more pages.
                        viewModel.lastPage = bean.getData().getLast_page();
                        adapter.setNewData(bean.getData().getData());
                        refreshLayout.setRefreshing(false);
                    } else {
                        adapter.addData(bean.getData().getData());
                        adapter.loadMoreComplete();
                    }
                } else {
                    // Steps page back by one so it again names the last page that was shown;
                    // Math.max keeps it at least 1, e.g. page 3 becomes 2 and page 1 stays 1.
                    viewModel.page = Math.max(1, viewModel.page - 1);
                    refreshLayout.setRefreshing(false);
                    // Both the spinner and the load-more footer are reset, since the failed
                    // response may have come from either a refresh or a load-more.
                    adapter.loadMoreFail();
                }
            }
        });
    }

    /**
     * Must run after initView, because both listeners attach to refreshLayout and adapter, which
     * initView assigns.
     */
    public void initEvent() {
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                viewModel.refreshGifts();
            }
        });
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The adapter is passed so the view model can act on it during load-more;
                // recyclerView is the list whose scrolling to the end triggers this callback.
                viewModel.loadMore(adapter);
            }
        }, recyclerView);
    }

    public void initView() {
        recyclerView = binding.recyclerView;
        refreshLayout = binding.swipeRefresh;
        refreshLayout.setColorSchemeColors(getResources().getColor(2131099705));
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter starts with no data; the first successful response fills it through
        // setNewData.
        adapter = new MyGiftAdapter(null, getSupportFragmentManager());
        recyclerView.setAdapter(adapter);
        SimpleDividerDecoration divider = new SimpleDividerDecoration(
                this,
                LinearLayout.VERTICAL,
                2131231004
        );
        recyclerView.addItemDecoration(divider);
        // The adapter shows this view while it holds no items, including before the first page
        // arrives.
        adapter.setEmptyView(2131492960, recyclerView);
    }
}
