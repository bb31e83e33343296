/*
 * Abstract base binding that exposes a RecyclerView and a SwipeRefreshLayout as public final
 * fields. The constructor initialises ViewDataBinding first, then stores each view the subclass
 * passes in from its bindings array.
 */
package com.melnenia.box.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public abstract class MyGiftBaseBinding extends ViewDataBinding {
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefresh;

    protected MyGiftBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RecyclerView recyclerView
        , SwipeRefreshLayout swipeRefresh
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.swipeRefresh = swipeRefresh;
    }
}
