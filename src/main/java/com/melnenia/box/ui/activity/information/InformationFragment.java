package com.melnenia.box.ui.activity.information;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.blankj.utilcode.util.BarUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ethanhua.skeleton.c_2;
import com.melnenia.box.bean.information.NewsBean;
import com.melnenia.box.databinding.InformationBaseBinding;
import com.melnenia.box.ui.adapter.InformationAdapter;
import com.melnenia.box.ui.webview.WebActivity;
import com.melnenia.box.viewmodel.information.InformationViewModel;

import java.util.List;

import me.goldze.mvvmhabit.base.b_2;

/**
 * desc: 资讯Fragment
 */
public class InformationFragment extends b_2<InformationBaseBinding, InformationViewModel> {
    /**
     * The page count starts at 1, which is also the last page until the totalPage event reports
     * more.
     */
    public int pageNum = 1;
    public int totalPages = 1;
    private InformationAdapter adapter;
    private SwipeRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private com.ethanhua.skeleton.e skeletonScreen;

    public static InformationFragment newInstance() {
        Bundle args = new Bundle();
        args.putString("tag", "InformationFragment");
        InformationFragment fragment = new InformationFragment();
        fragment.m(args);
        return fragment;
    }

    private void initSkeleton() {
        com.ethanhua.skeleton.a_2.b_2 builder = c_2.a(recyclerView);
        builder.a(adapter);
        builder.b(true);
        builder.a(30);
        builder.b(2131099727);
        builder.a(false);
        builder.d(1200);
        builder.c(5);
        builder.e(2131493014);
        skeletonScreen = builder.a();
    }

    @Override
    public int c(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return 2131492967;
    }

    @Override
    public int k0() {
        return 1;
    }

    @Override
    public void i0() {
        refreshLayout = a0.refreshLayout;
        recyclerView = a0.recyclerView;
        refreshLayout.setColorSchemeColors(u().getColor(2131099705));
        // The empty view is attached before the skeleton is built, and the skeleton is built last
        // so it covers the list on first display.
        adapter = new InformationAdapter(null);
        recyclerView.setLayoutManager(new LinearLayoutManager(b()));
        recyclerView.setAdapter(adapter);
        adapter.setEmptyView(2131492960, recyclerView);
        initListener();
        adaptStatusBar(a0.contentView);
        initSkeleton();
    }

    @Override
    public void j0() {
        super.j0();
    }

    @Override
    public void m0() {
        // A false flag marks a failed page load; the refresh spinner is stopped either way so it
        // never keeps spinning after an error.
        b0.uc.finishLoading.a(b(), new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean flag) {
                refreshLayout.setRefreshing(false);
                if(!flag)
                    adapter.loadMoreFail();
            }
        });
        b0.uc.refreshData.a(b(), new Observer<List<NewsBean>>() {
            @Override
            public void onChanged(List<NewsBean> newsBeans) {
                skeletonScreen.hide();
                adapter.setNewData(newsBeans);
            }
        });
        // Appends a page and ends the load-more state; the skeleton is hidden here too in case the
        // first data arrives by this path.
        b0.uc.loadMoreData.a(b(), new Observer<List<NewsBean>>() {
            @Override
            public void onChanged(List<NewsBean> newsBeans) {
                skeletonScreen.hide();
                adapter.addData(newsBeans);
                adapter.loadMoreComplete();
            }
        });
        b0.uc.totalPage.a(b(), new Observer<Integer>() {
            @Override
            public void onChanged(Integer num) {
                totalPages = num;
            }
        });
    }

    public void initListener() {
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Resets paging before the reload, so a later load more counts from page 2 again.
                totalPages = 1;
                pageNum = 1;
                b0.loadNews(pageNum);
            }
        });
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // With pageNum 3 and totalPages 3 the footer shows its end state and no request is
                // sent; pageNum is only raised when more pages remain.
                if (pageNum == totalPages) {
                    adapter.loadMoreEnd();
                    return;
                }
                pageNum++;
                b0.loadNews(pageNum);
            }
        }, recyclerView);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(b(), WebActivity.class);
                // The cast assumes every row holds a NewsBean; its URL and the details flag go to
                // WebActivity as extras.
                intent.putExtra("urlAddress", ((NewsBean) InformationFragment.this.adapter.getItem(position)).getUrl());
                intent.putExtra("InformationDetails", true);
                a(intent);
            }
        });
    }


    @Override
    public void a(boolean visible) {
        super.a(visible);
        // Reloads the current page number, not page 1, whenever the base class reports visible as
        // false.
        if (!visible) {
            b0.loadNews(pageNum);
        }
    }

    /**
     * Works only if contentView sits in a LinearLayout; it sets the height to the status bar
     * height.
     */
    public void adaptStatusBar(View view) {
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) view.getLayoutParams();
        layoutParams.height = BarUtils.getStatusBarHeight();
        view.setLayoutParams(layoutParams);
    }
}
