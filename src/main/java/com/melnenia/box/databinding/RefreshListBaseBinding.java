/*
 * Base binding that keeps a list and its swipe-refresh container as public final fields, set once
 * from views the subclass resolves, and passes the rest to ViewDataBinding.
 */
package com.melnenia.box.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public abstract class RefreshListBaseBinding extends ViewDataBinding  {

    public final RecyclerView recyclerView;
    public final SwipeRefreshLayout swipeRefresh;

    protected RefreshListBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RecyclerView recyclerView
        , SwipeRefreshLayout swipeRefresh
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.swipeRefresh = swipeRefresh;
    }

}
