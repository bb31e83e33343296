/*
 * Shows the home game list in a pull-to-refresh RecyclerView, with a shimmering skeleton until the
 * first list arrives. The view model drives it through LiveData: gameList fills the adapter,
 * history supplies played games, loading ends the pull refresh and stateEvent only feeds
 * login-expiry checks. If history arrives while the list is shown, it is written into the adapter
 * directly; otherwise it is only kept in GameViewModel.playedHistory. Pulling down calls
 * viewModel.loadGameTabs to reload.
 */
package com.melnenia.box.ui.activity.game;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ethanhua.skeleton.RecyclerViewSkeletonScreen;
import com.ethanhua.skeleton.Skeleton;
import com.ethanhua.skeleton.SkeletonScreen;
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

public class GameFragment extends MvvmBaseFragment<PullRefreshListBaseBinding, GameViewModel> {

    private RecyclerView gameRecyclerView;
    private GameAdapter gameAdapter;

    private SkeletonScreen skeletonScreen;

    /**
     * Stores the fixed tag "GameFragment" in the arguments; no other creation data is passed.
     */
    public static GameFragment newInstance() {
        GameFragment fragment = new GameFragment();
        Bundle args = new Bundle();
        args.putString("tag", "GameFragment");
        fragment.setArguments(args);
        return fragment;
    }

    //数据加载前显示骨架屏
    private void showSkeleton() {
        // Binding with gameAdapter lets skeletonScreen.hide() put the real adapter back on
        // gameRecyclerView once data arrives.
        RecyclerViewSkeletonScreen.Builder builder = Skeleton.bind(gameRecyclerView);
        builder.adapter(gameAdapter);
        builder.shimmer(true);
        // Shows one placeholder item using the layout below, with a shimmer tilted 30 degrees.
        builder.angle(30);
        builder.color(R.color.bg_gray);//设置骨架背景
        // Not frozen, so the shimmer keeps animating, one sweep per 1200 ms.
        builder.frozen(false);
        builder.duration(1200);
        builder.count(1);
        builder.load(R.layout.view_list_item_recommend_w_skeleton);//item布局
        skeletonScreen = builder.show();
    }

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_game;
    }

    @Override
    public int initVariableId() {
        return 1;
    }

    @Override
    public void initView() {
        // Order matters here. gameAdapter must exist before setListeners registers its click
        // listener, and showSkeleton needs both the RecyclerView and the adapter. The adapter
        // starts with no data.
        gameRecyclerView = binding.recyclerView;
        MyRefreshLayout.init();
        gameAdapter = new GameAdapter(null);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        gameRecyclerView.setLayoutManager(linearLayoutManager);
        gameRecyclerView.setAdapter(gameAdapter);
        setListeners();
        showSkeleton();
    }

    /**
     * Every observer here except stateEvent is tied to the host activity's lifecycle rather than
     * the fragment's.
     */
    @Override
    public void initViewObservable() {
        //下拉刷新完成
        viewModel.uiEvents.loading.observe(getActivity(), new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                // Only true stops the refresh animation; false leaves it running.
                if (aBoolean) {
                    binding.pullRefreshLayout.finishRefresh();
                }
            }
        });

        //主页游戏列表
        viewModel.uiEvents.gameList.observe(getActivity(), new Observer<ArrayList>() {
            @Override
            public void onChanged(ArrayList arrayList) {
                // The first list replaces the skeleton. listShown records that the list is now
                // present.
                skeletonScreen.hide();
                gameAdapter.setNewData(arrayList);
                viewModel.listShown = true;
            }
        });
        //玩过列表
        viewModel.uiEvents.history.observe(getActivity(), new Observer<PlayedHistoryBean>() {
            @Override
            public void onChanged(PlayedHistoryBean playedHistoryBean) {
                // The code is read once and checked twice: handleLoginExpired always sees it, and
                // it is compared with 1 only when that call returns false.
                int code = playedHistoryBean.code;
                // Code 1001 shows the expired-login prompt. History is used only when the
                // response code is 1.
                if (!handleLoginExpired(code) && 1 == code) {
                    // It is kept in the static GameViewModel.playedHistory for the next list;
                    // if the list is already shown, it also goes straight into position 1 and
                    // the flag is reset.
                    GameViewModel.playedHistory=playedHistoryBean.getData();
                    if (viewModel.listShown) {
                        // setData replaces the element at index 1 rather than inserting one, so
                        // the list set by gameList must already hold at least two items. After
                        // listShown is reset, a later history update is only stored until a new
                        // list arrives.
                        gameAdapter.setData(1, playedHistoryBean.getData());
                        viewModel.listShown = false;
                    }
                }
            }
        });
        viewModel.uiEvents.stateEvent.observe(this, new Observer<BaseRespBean>() {
            @Override
            public void onChanged(BaseRespBean baseRespBean) {
                // Every state response goes through the login-expiry check, and its result is
                // otherwise ignored.
                handleLoginExpired(baseRespBean.code);
            }
        });
    }

    public void setListeners() {
        //下拉刷新
        binding.pullRefreshLayout.setOnPullListener(new QMUIPullRefreshLayout.OnPullListener() {
            @Override
            public void onMoveTarget(int downDis) {

            }

            @Override
            public void onMoveRefreshView(int overMaxDistPercent) {

            }

            @Override
            public void onRefresh() {
                // Pulling to refresh reloads the tabs. The refresh stops only when
                // the loading event sends true.
                viewModel.loadGameTabs();
            }
        });

        gameAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only taps on the llt_search child react; other child clicks reported by the
                // adapter do nothing here.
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
