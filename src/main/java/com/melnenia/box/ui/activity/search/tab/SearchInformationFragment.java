/*
 * News tab of the search results: when its arguments hold a non-empty keyword, it calls
 * MiscApi.searchNews once and lists the articles. Tapping any row opens WebActivity on that
 * article's URL with the InformationDetails flag set. Unlike the game and gift tabs, whole-row
 * taps are handled here and no login check is made.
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
import com.melnenia.box.bean.information.SearchNewsBean;
import com.melnenia.box.net.ApiCallback;
import com.melnenia.box.net.ApiObserver;
import com.melnenia.box.ui.adapter.SearchNewsAdapter;
import com.melnenia.box.ui.base.LayoutBaseFragment;
import com.melnenia.box.ui.webview.WebActivity;

public class SearchInformationFragment extends LayoutBaseFragment {
    private SearchNewsAdapter newsAdapter;
    private RecyclerView recyclerView;
    private String keyword;

    public static SearchInformationFragment newInstance() {
        // Only "tag" is stored here; the keyword is read from "searchTitle", which the caller has
        // to add before a search can run.
        SearchInformationFragment fragment = new SearchInformationFragment();
        Bundle args = new Bundle();
        args.putString("tag", "SearchInformationFragment");
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initViews() {
        // An empty keyword skips the request, so only the empty view shows.
        if (!TextUtils.isEmpty(keyword)) {
            MiscApi.searchNews(keyword, new ApiObserver(new ApiCallback() {
                @Override
                public void onSuccess(BaseRespBean responseBody) {
                    // The response is assumed to be a SearchNewsBean; the news search goes through
                    // searchNews.
                    SearchNewsBean newsData = (SearchNewsBean) responseBody;
                    // The article list replaces all rows in the adapter.
                    newsAdapter.setNewData(newsData.getData());
                }

                @Override
                public void onError(int code, Throwable throwable) {

                }
            }));

        }
    }

    @Override
    public void initData() {
        newsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The row is read back from the adapter, so position must match the adapter's
                // current data.
                SearchNewsBean.DataBean data = newsAdapter.getItem(position);

                // activity is inherited from the base fragment and serves as the intent's context.
                Intent intent = new Intent(activity, WebActivity.class);
                intent.putExtra("urlAddress", data.getUrl());
                // The flag is sent with the URL as a boolean extra for WebActivity to read.
                intent.putExtra("InformationDetails", true);
                startActivity(intent);
            }
        });
    }

    @Override
    public void afterActivityCreated() {
        // The adapter must exist before initRootView, initViews and initData run, since each of
        // them uses it directly.
        newsAdapter = new SearchNewsAdapter(null);

        keyword = getArguments().getString("searchTitle", "");
    }

    @Override
    public void initRootView(View rootView) {
        recyclerView = rootView.findViewById(R.id.resultList);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(newsAdapter);
        // The empty view shows whenever the adapter holds no articles.
        newsAdapter.setEmptyView(R.layout.empty_view, recyclerView);
    }

    @Override
    public int getLayoutId() {
        return R.layout.search_page;
    }
}
