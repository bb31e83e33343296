/*
 * Shows a game's detail content as a list. afterActivityCreated creates the adapter. If the
 * arguments carry the gameMark flag and a parcelled detail, it adds two rows: the game info and
 * the detail data. initViews attaches this already filled list to the RecyclerView. initData makes
 * tapping a recommended game open GameDetailActivity for that game's id.
 */
package com.melnenia.box.ui.activity.game.child;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melnenia.box.R;
import com.melnenia.box.bean.RecommendBean;
import com.melnenia.box.bean.game.GameDetailBean;
import com.melnenia.box.ui.adapter.MultiTypeSearchAdapter;
import com.melnenia.box.ui.base.LayoutBaseFragment;

import java.util.ArrayList;

public class GameDetailFragment extends LayoutBaseFragment {
    private RecyclerView recyclerView;
    /**
     * Raw list because it holds two different object types, the game info and the detail data.
     */
    private ArrayList dataList = new ArrayList();
    private MultiTypeSearchAdapter hotAdapter;
    private GameDetailBean gameDetail;

    public static GameDetailFragment newInstance() {
        GameDetailFragment fragment = new GameDetailFragment();
        Bundle args = new Bundle();
        args.putString("tag", "GameDetailFragment");
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initRootView(View rootView) {
        recyclerView = rootView.findViewById(R.id.recycler_view);
    }

    @Override
    public void initViews() {
        // Relies on hotAdapter having been created in afterActivityCreated; otherwise this call
        // throws.
        hotAdapter.setData(dataList);
        recyclerView.setLayoutManager(
                new LinearLayoutManager(getContext())
        );
        recyclerView.setAdapter(hotAdapter);
    }

    @Override
    public void initData() {
        hotAdapter.setOnHotItemClickListener(new MultiTypeSearchAdapter.OnHotItemClickListener() {
            @Override
            public void onHotItemClick(int position, RecommendBean recommendBean) {
                //跳转到详情
                Intent intent = new Intent(GameDetailFragment.this.getContext(), GameDetailActivity.class);
                // The extra key must match the one GameDetailActivity.initParam reads.
                intent.putExtra("gameId", recommendBean.getGame_id());
                intent.putExtra("finishCurrentActivity", true);
                startActivity(intent);
            }
        });

    }

    @Override
    public void afterActivityCreated() {
        Bundle bundle = getArguments();
        hotAdapter = new MultiTypeSearchAdapter(getContext(), null);
        // Without the flag, or with a null detail, the list stays empty.
        if (bundle.getBoolean("gameMark")) {
            gameDetail = bundle.getParcelable("gameDetail");
            if (gameDetail != null) {
                dataList.add(gameDetail.getData().getGame_info());
                dataList.add(gameDetail.getData());
            }
        }
    }

    @Override
    public int getLayoutId() {
        return 2131492963;
    }
}
