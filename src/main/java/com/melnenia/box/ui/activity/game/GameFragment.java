package com.melnenia.box.ui.activity.game;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.o;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.qmuiteam.qmui.widget.pullRefreshLayout.QMUIPullRefreshLayout;
import com.melnenia.box.R;
import com.melnenia.box.bean.BaseRespBean;
import com.melnenia.box.bean.game.PlayedHistoryBean;
import com.melnenia.box.databinding.PullRefreshListBaseBinding;
import com.melnenia.box.ui.activity.search.SearchActivity;
import com.melnenia.box.ui.adapter.GameAdapter;
import com.melnenia.box.ui.base.MvvmBaseFragment;
import com.melnenia.box.ui.view.MyRefreshLayout;
import com.melnenia.box.viewmodel.game.GameViewModel;

import java.util.ArrayList;

/**
 * Home games tab with pull-to-refresh, a skeleton placeholder until the first list arrives, and a
 * played-history block.
 */
public class GameFragment extends MvvmBaseFragment<PullRefreshListBaseBinding, GameViewModel> {

    private RecyclerView gameRecyclerView;
    private GameAdapter gameAdapter;

    private com.ethanhua.skeleton.e skeletonScreen;

    public static GameFragment newInstance() {
        GameFragment fragment = new GameFragment();
        Bundle args = new Bundle();
        args.putString("tag", "GameFragment");
        fragment.setArguments(args);
        return fragment;
    }

    //数据加载前显示骨架屏
    private void showSkeleton() {
        // The skeleton wraps the real adapter, so it must be built after the adapter is set on the
        // list; initView calls it last for this reason.
        com.ethanhua.skeleton.a_2.b_2 builder = com.ethanhua.skeleton.c_2.a(gameRecyclerView);
        builder.a(gameAdapter);
        builder.b(true);
        // Shows 30 placeholder items using the layout below, with a 1200 ms shimmer.
        builder.a(30);
        builder.b(R.color.bg_gray);//设置骨架背景
        builder.a(false);
        builder.d(1200);
        builder.c(1);
        builder.e(R.layout.view_list_item_recommend_w_skeleton);//item布局
        skeletonScreen = builder.a();
    }

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.pull_refresh_list_base;
    }

    @Override
    public int initVariableId() {
        return 1;
    }

    @Override
    public void initView() {
        gameRecyclerView = binding.recyclerView;
        MyRefreshLayout.init();
        gameAdapter = new GameAdapter(null);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        gameRecyclerView.setLayoutManager(linearLayoutManager);
        gameRecyclerView.setAdapter(gameAdapter);
        setListeners();
        showSkeleton();
    }

    @Override
    public void initViewObservable() {
        //下拉刷新完成
        viewModel.uiEvents.finishRefreshEvent.a(getActivity(), new o<Boolean>() {
            @Override
            public void a(Boolean aBoolean) {
                if (aBoolean) {
                    // The refresh indicator is stopped only on true; false leaves it running.
                    binding.refreshLayout.c();
                }
            }
        });

        //主页游戏列表
        viewModel.uiEvents.gameListEvent.a(getActivity(), new o<ArrayList>() {
            @Override
            public void a(ArrayList arrayList) {
                // The first list replaces the skeleton. isChecked records that the list is now
                // present.
                skeletonScreen.hide();
                gameAdapter.setNewData(arrayList);
                viewModel.isChecked = true;
            }
        });
        //玩过列表
        viewModel.uiEvents.playedHistoryEvent.a(getActivity(), new o<PlayedHistoryBean>() {
            @Override
            public void a(PlayedHistoryBean playedHistoryBean) {
                int code = playedHistoryBean.code;
                // History is used only when the response code is 1.
                if (1 == code) {
                    boolean loginExpired = handleLoginExpired(code);
                    if (!loginExpired) {
                        // If the list is already shown, history goes straight into position 1 and
                        // the flag is reset. Otherwise it is kept in the static
                        // GameViewModel.playedHistory for later use.
                        if (viewModel.isChecked) {
                            gameAdapter.setData(1, playedHistoryBean.getData());
                            viewModel.isChecked = false;
                        } else {
                            GameViewModel.playedHistory=playedHistoryBean.getData();
                        }
                    }
                }
            }
        });
        // This observer is bound to the fragment, while the others use the activity as lifecycle
        // owner.
        viewModel.uiEvents.respCodeEvent.a(this, new o<BaseRespBean>() {
            @Override
            public void a(BaseRespBean baseRespBean) {
                handleLoginExpired(baseRespBean.code);
            }
        });
    }

    public void setListeners() {
        //下拉刷新
        binding.refreshLayout.setOnPullListener(new QMUIPullRefreshLayout.e() {
            @Override
            public void a(int downDis) {

            }

            @Override
            public void b(int overMaxDistPercent) {

            }

            @Override
            public void a() {
                // Pulling to refresh reloads the tabs. The refresh stops only when
                // finishRefreshEvent sends true.
                viewModel.loadGameTabs();
            }
        });

        gameAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Among child clicks, only the search box is handled here.
                if (view.getId() == R.id.llt_search) {
                    startActivity(SearchActivity.class);
                }
            }
        });
    }

    @Override
    public void onVisibleChanged(boolean visible) {
        super.onVisibleChanged(visible);
    }
}
