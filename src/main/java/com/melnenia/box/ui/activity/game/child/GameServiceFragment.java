/*
 * Lists a game's servers. When the arguments carry the gameMark flag, afterActivityCreated takes
 * the parcelled detail and builds the adapter from the ready servers followed by the started ones.
 * initViews attaches that adapter to the RecyclerView and sets an empty view.
 */
package com.melnenia.box.ui.activity.game.child;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melnenia.box.R;
import com.melnenia.box.bean.game.GameDetailBean;
import com.melnenia.box.ui.adapter.GameServiceAdapter;
import com.melnenia.box.ui.base.LayoutBaseFragment;

public class GameServiceFragment extends LayoutBaseFragment {
    private RecyclerView recyclerView;
    private GameServiceAdapter serviceAdapter;
    private GameDetailBean gameDetail;


    public static GameServiceFragment newInstance() {
        GameServiceFragment fragment = new GameServiceFragment();
        Bundle args = new Bundle();
        args.putString("tag", "GameServiceFragment");
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initRootView(View rootView) {
        recyclerView = rootView.findViewById(R.id.recycler_view);
    }

    @Override
    public void initViews() {
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        recyclerView.setAdapter(serviceAdapter);
        // Registered after the adapter is attached, with recyclerView passed as the empty view's
        // parent.
        serviceAdapter.setEmptyView(2131492960, recyclerView);
    }

    @Override
    public void initData() {
    }

    @Override
    public void afterActivityCreated() {
        Bundle bundle = getArguments();
        // serviceAdapter is only created inside this branch, and initViews uses it. So the
        // arguments must carry both the flag and the detail.
        if (bundle.getBoolean("gameMark")) {
            gameDetail = bundle.getParcelable("gameDetail");
            // 游戏服务器信息
            serviceAdapter = new GameServiceAdapter(gameDetail.getData().getReady_servers_list());
            // Ready servers come first, and began servers are appended after them in one list.
            serviceAdapter.addData(gameDetail.getData().getBegan_servers_list());
        }


    }

    @Override
    public int getLayoutId() {
        return 2131492963;
    }
}
