/*
 * Gift tab of the search results: it reads the keyword from its arguments, asks GiftApi once for
 * matching gifts, and lists them with an empty-state view. The adapter is created in
 * afterActivityCreated and is then attached, filled and given click handling by the other
 * lifecycle methods. For a logged-in user, tapping the checked child view on a row opens
 * PopupDetailDialogFrag for that row's gift.
 */
package com.melnenia.box.ui.activity.search.tab;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.melnenia.box.R;
import com.melnenia.box.api.GiftApi;
import com.melnenia.box.bean.BaseRespBean;
import com.melnenia.box.bean.gift.SearchGiftBean;
import com.melnenia.box.net.ApiCallback;
import com.melnenia.box.net.ApiObserver;
import com.melnenia.box.ui.adapter.GameGiftGragmentAdapter;
import com.melnenia.box.ui.base.LayoutBaseFragment;
import com.melnenia.box.ui.dialog.PopupDetailDialogFrag;
import com.melnenia.box.util.Utils;

public class SearchGiftFragment extends LayoutBaseFragment {
    private GameGiftGragmentAdapter giftAdapter;
    private RecyclerView recyclerView;
    private String keyword;

    public static SearchGiftFragment newInstance() {
        // Only "tag" is stored here; the keyword is read from "searchTitle", which the caller has
        // to add before a search can run.
        SearchGiftFragment fragment = new SearchGiftFragment();
        Bundle args = new Bundle();
        args.putString("tag", "SearchGiftFragment");
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.search_main;
    }

    @Override
    public void initRootView(View rootView) {
        recyclerView = rootView.findViewById(2131296743);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(giftAdapter);
        // The empty view stays visible while the adapter has no rows, for example when no keyword
        // was given.
        giftAdapter.setEmptyView(R.layout.empty_view, recyclerView);
    }

    @Override
    public void initViews() {
        // With an empty keyword no request is sent and the list stays empty.
        if (!TextUtils.isEmpty(keyword)) {
            GiftApi.searchGifts(keyword, new ApiObserver(new ApiCallback() {
                @Override
                public void onSuccess(BaseRespBean respBody) {
                    // The response is cast to SearchGiftBean, and its data list replaces all rows.
                    giftAdapter.setNewData(((SearchGiftBean) respBody).getData());
                }

                @Override
                public void onError(int code, Throwable throwable) {

                }
            }));
        }
    }

    @Override
    public void initData() {
        giftAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                int id = view.getId();
                if (2131296349 == id) {
                    // Utils.isLogin(true) gates the dialog; when it returns false, nothing is
                    // shown.
                    if (Utils.isLogin(true)) {
                        Bundle bundle = new Bundle();
                        // The row's gift id is passed to the detail dialog.
                        bundle.putInt("giftId", giftAdapter.getItem(position).getGift_id());
                        PopupDetailDialogFrag popupDetailDialog = new PopupDetailDialogFrag();
                        popupDetailDialog.setArguments(bundle);
                        // The dialog is shown on getFragmentManager() under the tag "popupDetail".
                        popupDetailDialog.show(getFragmentManager(), "popupDetail");
                    }
                }
            }
        });
    }

    @Override
    public void afterActivityCreated() {
        // The adapter must exist before initRootView, initViews and initData run, since each of
        // them uses it directly.
        giftAdapter = new GameGiftGragmentAdapter(null);

        keyword = getArguments().getString("searchTitle", "");
    }
}
