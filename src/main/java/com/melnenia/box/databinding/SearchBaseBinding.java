/*
 * Base binding for a search screen. It stores the keyword input, a search layout, the result list,
 * its refresh container and an empty text as public fields. It also holds the SearchViewModel that
 * the subclass sets and reads while binding. The constructor takes views already resolved by the
 * subclass.
 */
package com.melnenia.box.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.melnenia.box.ui.view.MyRecyclerView;
import com.melnenia.box.viewmodel.game.SearchViewModel;

public abstract class SearchBaseBinding extends ViewDataBinding  {

    public final EditText keywordInput;
    public final RelativeLayout searchLayout;
    public final MyRecyclerView resultList;
    public final SwipeRefreshLayout resultRefresh;
    public final TextView emptyText;

    protected SearchViewModel viewModel;

    protected SearchBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , EditText keywordInput
        , RelativeLayout searchLayout
        , MyRecyclerView resultList
        , SwipeRefreshLayout resultRefresh
        , RelativeLayout notData
        , TextView emptyText
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.keywordInput = keywordInput;
        this.searchLayout = searchLayout;
        this.resultList = resultList;
        this.resultRefresh = resultRefresh;
        this.emptyText = emptyText;
    }

}
