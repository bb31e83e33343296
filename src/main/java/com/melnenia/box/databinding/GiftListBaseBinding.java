/*
 * Abstract base for the gift list binding. It exposes the RecyclerView, SwipeRefreshLayout and
 * empty-state view as public final fields, and holds the MyGiftViewModel that the subclass's
 * setViewModel writes and executeBindings reads.
 */
package com.melnenia.box.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.melnenia.box.viewmodel.gift.MyGiftViewModel;

public abstract class GiftListBaseBinding extends ViewDataBinding {
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefresh;
    public final View emptyView;

    protected GiftListBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RecyclerView recyclerView
        , SwipeRefreshLayout swipeRefresh
        , View emptyView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.swipeRefresh = swipeRefresh;
        this.emptyView = emptyView;
    }

    /**
     * Written by setViewModel outside the lock; executeBindings copies it into a local before use.
     */
    protected MyGiftViewModel mViewModel;
}
