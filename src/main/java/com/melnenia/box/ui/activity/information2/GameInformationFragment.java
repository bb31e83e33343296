/*
 * Lists news items for a game. afterActivityCreated creates an empty adapter and, when the
 * arguments carry the gameMark flag, fills it with the parcelled detail's news list. initViews
 * attaches the adapter with an empty view, then calls initData itself. That sets the item click
 * listener, which opens WebActivity on the tapped item's URL.
 */
package com.melnenia.box.ui.activity.information2;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.melnenia.box.R;
import com.melnenia.box.bean.game.GameDetailBean;
import com.melnenia.box.ui.adapter.GameNewsAdapter;
import com.melnenia.box.ui.base.LayoutBaseFragment;
import com.melnenia.box.ui.webview.WebActivity;

public class GameInformationFragment extends LayoutBaseFragment {
    private RecyclerView recyclerView;
    private GameNewsAdapter newsAdapter;
    private GameDetailBean gameDetail;


    public static GameInformationFragment newInstance() {
        GameInformationFragment fragment = new GameInformationFragment();
        Bundle args = new Bundle();
        args.putString("tag", "GameInformationFragment");
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initViews() {
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        recyclerView.setAdapter(newsAdapter);
        newsAdapter.setEmptyView(2131492960, recyclerView);
        // Sets the click listener only once newsAdapter is attached, since the listener reads from
        // it.
        initData();
    }

    @Override
    public void initData() {
        newsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(activity, WebActivity.class);
                // The item is looked up by position at click time, so the URL comes from the
                // adapter's current data.
                intent.putExtra("urlAddress", newsAdapter.getItem(position).getUrl());
                intent.putExtra("InformationDetails", true);
                startActivity(intent);
            }
        });
    }

    @Override
    public void afterActivityCreated() {
        // Created before the flag check, so the adapter exists even when no detail was passed; it
        // then simply has no items.
        newsAdapter = new GameNewsAdapter(null);
        Bundle bundle = getArguments();
        if (bundle.getBoolean("gameMark")) {
            gameDetail = bundle.getParcelable("gameDetail");
            // setNewData replaces the adapter's list with the detail's news list.
            newsAdapter.setNewData(gameDetail.getData().getNews_list());
        }
    }

    @Override
    public void initRootView(View rootView) {
        recyclerView = rootView.findViewById(R.id.recycler_view);
    }

    @Override
    public int getLayoutId() {
        return 2131492963;
    }

}
