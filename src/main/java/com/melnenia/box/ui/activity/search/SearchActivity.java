/*
 * Search screen that uses one list for both search history and search results. A keyword comes
 * from the keyboard's search key or a tapped history entry, is kept in keyword, and is passed to
 * SearchViewModel.search; swipe-to-refresh repeats that keyword. The view model answers through
 * LiveData: list content, hot-search data and a loading flag that turns refresh on once results
 * arrive. Emptying the input brings the history back.
 */
package com.melnenia.box.ui.activity.search;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.blankj.utilcode.util.KeyboardUtils;
import com.melnenia.box.R;
import com.melnenia.box.bean.game.GetHotSearchBean;
import com.melnenia.box.databinding.SearchBaseBinding;
import com.melnenia.box.ui.adapter.SearchAdapter;
import com.melnenia.box.ui.base.BaseActivity;
import com.melnenia.box.viewmodel.game.SearchViewModel;

import java.util.List;

/**
 * <pre>
 * desc   : 搜索 Activity
 * </pre>
 */
public class SearchActivity extends BaseActivity<SearchBaseBinding, SearchViewModel> {
    private RecyclerView recyclerView;
    private SwipeRefreshLayout refreshLayout;
    private EditText searchEditText;
    /**
     * Last submitted keyword; it stays null until a search, a tapped entry or an emptied input
     * sets it, and refresh reuses it.
     */
    private String keyword;

    private SearchAdapter adapter;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_search;
    }

    @Override
    public int initVariableId() {
        return 1;
    }

    @Override
    public void initData() {
        // initView must run before initEvent, because initEvent attaches listeners to the views
        // and adapter that initView creates.
        initView();
        initEvent();
    }

    // 初始化事件监听器
    public void initEvent() {
        // 刷新加载
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            // Refresh can only start after setScrollEnabled(true) has run for a result, so keyword
            // has been set by the time this fires.
            @Override
            public void onRefresh() {
                // 按关键字重新搜索
                viewModel.search(keyword);
            }
        });
        // 历史数据 item 点击事件
        adapter.setItemClickListener(new SearchAdapter.SearchActionListener() {
            @Override
            public void onSearchTitleClick(View itemView, int position, String data) {
                // The tapped text is saved first so a later refresh repeats the same term; putting
                // it into the input leaves the screen as it is, since the text is not empty.
                keyword = data;
                searchEditText.setText(keyword);
                // 按关键字重新搜索
                viewModel.search(keyword);
            }

            @Override
            public void onClearHistory() {
                // History is cleared in the store and then reloaded, so the list shows the now
                // empty history.
                viewModel.historyStore.clearHistory();
                viewModel.loadSearchHistory();
            }
        });
        // 搜索键监听
        searchEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // 点击搜索键
                if (EditorInfo.IME_ACTION_SEARCH == actionId) {
                    // 仅处理搜索输入框
                    if (v.getId() == R.id.keywordInput) {
                        // 保存搜索关键字
                        keyword = searchEditText.getText().toString();
                        // 按关键字重新搜索
                        viewModel.search(keyword);
                    }
                    // The search action is consumed even when another view sends it; every other
                    // action returns false and is left to default handling.
                    return true;
                }
                return false;
            }
        });
        // 搜索框内容监听
        searchEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Only a fully emptied input resets the screen: refresh is turned off, the saved
                // keyword is blanked and history replaces the results. Partial edits change
                // nothing until the next search.
                if (editable.length() == 0) {
                    setScrollEnabled(false);
                    keyword = "";
                    viewModel.loadSearchHistory();
                }
            }
        });
    }

    // 初始化控件
    public void initView() {
        searchEditText = binding.keywordInput;
        refreshLayout = binding.resultRefresh;
        recyclerView = binding.resultList;

        refreshLayout.setColorSchemeColors(getResources().getColor(R.color.colorPrimaryDark));

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Refresh and nested scrolling start disabled because the screen opens on history, not
        // results.
        setScrollEnabled(false);
        // The adapter starts with no data; its content arrives later through the searchList
        // observer.
        adapter = new SearchAdapter(null, getSupportFragmentManager());
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void initViewObservable() {
        // 历史搜索记录
        viewModel.uiEvents.searchList.observe(this, new Observer<List>() {
            @Override
            public void onChanged(List list) {
                // Each emission replaces the whole list, whether it holds history or results.
                adapter.setNewData(list);
            }
        });
        viewModel.uiEvents.hotSearch.observe(this, new Observer<GetHotSearchBean>() {
            @Override
            public void onChanged(GetHotSearchBean data) {
                // Hot-search data is handed to the adapter at index 0.
                adapter.setData(0, data);
            }
        });
        viewModel.uiEvents.loading.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean hasResult) {
                // The refresh spinner stops. With results, refresh is enabled; without, the
                // keyboard is hidden so the empty state is visible.
                refreshLayout.setRefreshing(false);
                if (hasResult) {
                    setScrollEnabled(true);
                } else {
                    searchEditText.clearFocus();
                    KeyboardUtils.hideSoftInput(SearchActivity.this);
                }
            }
        });
    }

    /**
     * Both are switched together, so the list can only be pull-refreshed and nested-scrolled while
     * it shows results.
     */
    private void setScrollEnabled(boolean scrollable) {
        refreshLayout.setEnabled(scrollable);
        recyclerView.setNestedScrollingEnabled(scrollable);
    }

}
