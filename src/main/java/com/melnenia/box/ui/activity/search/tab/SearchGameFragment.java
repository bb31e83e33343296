/*
 * Game tab of the search results: it reads a keyword from its arguments, runs one game search
 * through MiscApi, and shows the games in a list with an empty-state view. The adapter is built in
 * afterActivityCreated and is then attached in initRootView, filled in initViews and given click
 * handling in initData. Tapping a row's pay button opens that game's web page after a login check.
 */
package com.melnenia.box.ui.activity.search.tab;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.melnenia.box.R;
import com.melnenia.box.api.MiscApi;
import com.melnenia.box.bean.BaseRespBean;
import com.melnenia.box.bean.search.SearchGameBean;
import com.melnenia.box.net.ApiCallback;
import com.melnenia.box.net.ApiObserver;
import com.melnenia.box.ui.adapter.SearchGameAdapter;
import com.melnenia.box.ui.base.LayoutBaseFragment;
import com.melnenia.box.ui.webview.WebViewGameActivity;
import com.melnenia.box.util.Utils;

public class SearchGameFragment extends LayoutBaseFragment {
    /**
     * Holds the last successful response; only its data list goes to the adapter.
     */
    private SearchGameBean searchGameBean;
    private SearchGameAdapter gameAdapter;
    private RecyclerView recyclerView;
    private String keyword;

    public static SearchGameFragment newInstance() {
        // Only "tag" is stored here; the keyword is read from "searchTitle", which the caller has
        // to add to these arguments before a search can run.
        SearchGameFragment fragment = new SearchGameFragment();
        Bundle args = new Bundle();
        args.putString("tag", "SearchGameFragment");
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.search_page;
    }

    @Override
    public void initViews() {
        // An empty or missing keyword skips the request, so the list stays empty and the empty
        // view shows.
        if (!TextUtils.isEmpty(keyword)) {
            MiscApi.searchGame(keyword, new ApiObserver(new ApiCallback() {
                @Override
                public void onSuccess(BaseRespBean responseBody) {
                    searchGameBean = (SearchGameBean) responseBody;
                    gameAdapter.setNewData(searchGameBean.getData());
                }

                @Override
                public void onError(int code, Throwable throwable) {
                }
            }));

        }
    }

    @Override
    public void initData() {
        gameAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                int buttonId = view.getId();
                if (R.id.search_pay == buttonId) {
                    // Utils.isLogin(true) gates the launch; when it returns false, nothing is
                    // opened.
                    if (Utils.isLogin(true)) {
                        Intent intent = new Intent(getContext(), WebViewGameActivity.class);
                        // The game id is taken from the adapter row at the tapped position, so
                        // position must match the adapter's current data.
                        intent.putExtra("gameId", gameAdapter.getItem(position).getGame_id());
                        getContext().startActivity(intent);
                    }
                }
            }
        });
    }

    @Override
    public void afterActivityCreated() {
        // The adapter must exist before initRootView, initViews and initData run, since each of
        // them uses it directly.
        gameAdapter = new SearchGameAdapter(null);

        keyword = getArguments().getString("searchTitle", "");
    }

    @Override
    public void initRootView(View rootView) {
        recyclerView = rootView.findViewById(R.id.resultList);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(gameAdapter);
        gameAdapter.setEmptyView(R.layout.empty_view, recyclerView);
    }
}
