/*
 * Lists either the platform-coin history or the points history, with pull-to-refresh and paged
 * loading. The static choice is read in initData to pick the title, the adapter and whether the
 * recharge button shows. Every load goes through viewModel.loadDetail(page). Its answer arrives on
 * one of two LiveData, and both feed showPage or showFailed. The page field is the shared cursor:
 * a refresh resets it to 1, a load-more increments it before requesting, and a failed load-more
 * steps it back.
 */
package com.melnenia.box.ui.activity.personal.child;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.melnenia.box.R;
import com.melnenia.box.bean.BaseRespBean;
import com.melnenia.box.bean.payment.CoinDetailBean;
import com.melnenia.box.bean.personal.PointsDetailBean;
import com.melnenia.box.databinding.CoinDetailBinding;
import com.melnenia.box.helper.TitleBarBinder;
import com.melnenia.box.ui.adapter.CoinDetailAdapter;
import com.melnenia.box.ui.adapter.PointsAdapter;
import com.melnenia.box.ui.base.BaseActivity;
import com.melnenia.box.viewmodel.pay.CoinDetailViewModel;

import java.util.List;

/**
 * 平台币明细 / 积分明细（extra "coin" 选择）
 */
public class CoinDetailActivity extends BaseActivity<CoinDetailBinding, CoinDetailViewModel> {

    // true：平台币明细；false：积分明细
    public static boolean mIsCoin;

    /**
     * Raw type, holding either a CoinDetailAdapter or a PointsAdapter, so either bean's row list
     * goes through the same setNewData and addData calls.
     */
    private BaseQuickAdapter adapter;

    /**
     * The page last requested, starting at 1. showPage and showFailed read it to tell a first
     * page, which replaces the list, from an appended one.
     */
    private int page = 1;

    @Override
    public void initParam() {
        super.initParam();
        // Read here, before initData uses it. When the extra is absent, the coin history is shown.
        mIsCoin = getIntent().getBooleanExtra("coin", true);
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_coin;
    }

    @Override
    public int initVariableId() {
        return 1;
    }

    @Override
    public void initData() {
        TitleBarBinder.bindTitleBar(getWindow().getDecorView(), this,
                mIsCoin ? R.string.liu_bi_detail_title : R.string.points_detail_title);
        View rechargeButton = findViewById(R.id.btn_recharge);
        rechargeButton.setVisibility(mIsCoin ? View.VISIBLE : View.GONE);
        rechargeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewModel.rechargeCommand.execute();
            }
        });

        // Both adapters start with a null list; rows arrive only later through setNewData or
        // addData.
        adapter = mIsCoin ? new CoinDetailAdapter(null) : new PointsAdapter(null);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setAdapter(adapter);
        adapter.setEmptyView(R.layout.empty_view, binding.recyclerView);
        binding.swipeRefresh.setColorSchemeColors(getResources().getColor(R.color.colorPrimaryDark));
        binding.swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                page = 1;
                // Resetting before the request makes showPage replace the list instead of
                // appending to it.
                viewModel.loadDetail(page);
            }
        });
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Incremented before the request. If page 3 fails, showFailed returns the cursor
                // to 2, so the next load-more asks for page 3 again.
                page++;
                viewModel.loadDetail(page);
            }
        }, binding.recyclerView);
        // The first page is requested at once, without showing the refresh spinner.
        viewModel.loadDetail(page);
    }

    @Override
    public void initViewObservable() {
        viewModel.liveData.coinDetail.observe(this, new Observer<CoinDetailBean>() {
            @Override
            public void onChanged(CoinDetailBean bean) {
                // Only a non-null bean with code 1 counts as success. A null bean or any other
                // code goes to showFailed.
                if (bean != null && 1 == bean.code) {
                    showPage(bean.getData().getData(), bean.getData().getLast_page());
                } else {
                    showFailed(bean);
                }
            }
        });
        viewModel.liveData.pointsDetail.observe(this, new Observer<PointsDetailBean>() {
            @Override
            public void onChanged(PointsDetailBean bean) {
                if (bean != null && 1 == bean.code) {
                    showPage(bean.getData().getData(), bean.getData().getLast_page());
                } else {
                    showFailed(bean);
                }
            }
        });
    }

    /**
     * Example with last_page 3: pages 1 and 2 call loadMoreComplete, so scrolling can load more.
     * Page 3 calls loadMoreEnd, which stops further load-more requests.
     */
    private void showPage(List list, int lastPage) {
        if (page == 1) {
            binding.swipeRefresh.setRefreshing(false);
            adapter.setNewData(list);
        } else {
            adapter.addData(list);
        }
        if (page >= lastPage) {
            adapter.loadMoreEnd();
        } else {
            adapter.loadMoreComplete();
        }
    }

    /**
     * A null bean skips the login check. A failed first page keeps the rows already shown and only
     * stops the spinner.
     */
    private void showFailed(BaseRespBean bean) {
        if (bean != null) {
            handleLoginExpired(bean.code);
        }
        binding.swipeRefresh.setRefreshing(false);
        if (page > 1) {
            page--;
            adapter.loadMoreFail();
        }
    }
}
