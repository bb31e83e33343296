/*
 * Shows a paged news list with pull-to-refresh, load-more paging and a skeleton placeholder until
 * data arrives. The listeners and observers share pageNum and totalPages: the last page requested,
 * and the page count reported through the newsTotal event. Lists from the newsList event replace
 * the adapter's data, and those from moreNewsList are appended. A false loading flag rolls pageNum
 * back one page. Tapping a row opens WebActivity with that row's URL.
 */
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
import com.ethanhua.skeleton.Skeleton;
import com.ethanhua.skeleton.RecyclerViewSkeletonScreen;
import com.ethanhua.skeleton.SkeletonScreen;
import com.melnenia.box.bean.information.NewsBean;
import com.melnenia.box.databinding.InformationBaseBinding;
import com.melnenia.box.ui.adapter.InformationAdapter;
import com.melnenia.box.ui.webview.WebActivity;
import com.melnenia.box.viewmodel.information.InformationViewModel;

import java.util.List;

import me.goldze.mvvmhabit.base.BaseFragment;

/**
 * desc: 资讯Fragment
 */
public class InformationFragment extends BaseFragment<InformationBaseBinding, InformationViewModel> {
    /**
     * Last page requested. It starts at 1, is reset to 1 on a pull and when the tab is shown,
     * rises by one per load-more, and steps back on failure, never below 1.
     */
    public int pageNum = 1;
    /**
     * Page count set by newsTotal; load-more reports the end once pageNum equals it.
     */
    public int totalPages = 1;
    private InformationAdapter adapter;
    private SwipeRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private SkeletonScreen skeletonScreen;

    public static InformationFragment newInstance() {
        Bundle args = new Bundle();
        args.putString("tag", "InformationFragment");
        InformationFragment fragment = new InformationFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Same placeholder setup as the gift tab but with five placeholder rows; either list observer
     * hides it.
     */
    private void initSkeleton() {
        RecyclerViewSkeletonScreen.Builder builder = Skeleton.bind(recyclerView);
        builder.adapter(adapter);
        builder.shimmer(true);
        builder.angle(30);
        builder.color(2131099727);
        builder.frozen(false);
        builder.duration(1200);
        builder.count(5);
        builder.load(2131493014);
        skeletonScreen = builder.show();
    }

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return 2131492967;
    }

    @Override
    public int initVariableId() {
        return 1;
    }

    @Override
    public void initData() {
        // The view fields and adapter must be set before initListener and initSkeleton read them.
        // The final loadNews call requests page 1, since pageNum starts at 1.
        refreshLayout = binding.refreshLayout;
        recyclerView = binding.recyclerView;
        refreshLayout.setColorSchemeColors(getResources().getColor(2131099705));
        adapter = new InformationAdapter(null);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter);
        adapter.setEmptyView(2131492960, recyclerView);
        initListener();
        adaptStatusBar(binding.titleBarView);
        initSkeleton();
        viewModel.loadNews(pageNum);
    }

    @Override
    public void initParam() {
        super.initParam();
    }

    @Override
    public void initViewObservable() {
        // A false flag marks a failed page load; the refresh spinner is stopped either way so it
        // never keeps spinning after an error, and a failed page is asked for again next time.
        viewModel.uiEvents.loading.observe(getActivity(), new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean flag) {
                refreshLayout.setRefreshing(false);
                if(!flag) {
                    // Worked example: after load-more raised pageNum to 3, a failure sets it back
                    // to 2, so the next load-more asks for page 3 again. On page 1 Math.max keeps
                    // it at 1.
                    pageNum = Math.max(1, pageNum - 1);
                    // Puts the adapter's load-more footer into its failed state.
                    adapter.loadMoreFail();
                }
            }
        });
        viewModel.uiEvents.newsList.observe(getActivity(), new Observer<List<NewsBean>>() {
            @Override
            public void onChanged(List<NewsBean> newsBeans) {
                // Both list observers hide the skeleton, so whichever list arrives first removes
                // the placeholder.
                skeletonScreen.hide();
                adapter.setNewData(newsBeans);
            }
        });
        viewModel.uiEvents.moreNewsList.observe(getActivity(), new Observer<List<NewsBean>>() {
            @Override
            public void onChanged(List<NewsBean> newsBeans) {
                skeletonScreen.hide();
                adapter.addData(newsBeans);
                // Ends the current load-more so the adapter can request the next page when the end
                // is reached again.
                adapter.loadMoreComplete();
            }
        });
        viewModel.uiEvents.newsTotal.observe(getActivity(), new Observer<Integer>() {
            @Override
            public void onChanged(Integer num) {
                // Auto-unboxing requires num to be non-null.
                totalPages = num;
            }
        });
    }

    public void initListener() {
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Resets both counters before reloading. Until newsTotal emits again, pageNum
                // equals totalPages at 1, so load-more reports the end at once.
                totalPages = 1;
                pageNum = 1;
                viewModel.loadNews(pageNum);
            }
        });
        // Passing the recycler view lets the adapter call this listener when the list is scrolled
        // to its end.
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The end is detected only on equality. With totalPages 3, pages 2 and 3 are
                // requested in turn, then at pageNum 3 loadMoreEnd is called and nothing more is
                // requested.
                if (pageNum == totalPages) {
                    adapter.loadMoreEnd();
                    return;
                }
                pageNum++;
                viewModel.loadNews(pageNum);
            }
        }, recyclerView);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The item is read through the fragment's adapter field because the callback's
                // adapter parameter is the raw BaseQuickAdapter, whose getItem returns a plain
                // Object.
                Intent intent = new Intent(getActivity(), WebActivity.class);
                // The row's URL and the details flag go to WebActivity as extras.
                intent.putExtra("urlAddress", InformationFragment.this.adapter.getItem(position).getUrl());
                intent.putExtra("InformationDetails", true);
                startActivity(intent);
            }
        });
    }


    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Reloads from page 1, as a pull does, whenever the tab is shown again.
        if (!hidden) {
            // Unlike a pull, this leaves totalPages unchanged, so load-more keeps using the last
            // reported page count.
            pageNum = 1;
            viewModel.loadNews(pageNum);
        }
    }

    /**
     * Sizes the title bar view to the status bar height; the view's parent must be a LinearLayout,
     * or the cast throws.
     */
    public void adaptStatusBar(View view) {
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) view.getLayoutParams();
        layoutParams.height = BarUtils.getStatusBarHeight();
        view.setLayoutParams(layoutParams);
    }
}
