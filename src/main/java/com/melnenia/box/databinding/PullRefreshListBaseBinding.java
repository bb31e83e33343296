/*
 * Abstract base for list screens with pull-to-refresh. It stores the RecyclerView and
 * QMUIPullRefreshLayout as public final fields and holds the GameViewModel that
 * GameFragmentBinding sets and reads when binding its click command.
 */
package com.melnenia.box.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.qmuiteam.qmui.widget.pullRefreshLayout.QMUIPullRefreshLayout;
import com.melnenia.box.viewmodel.game.GameViewModel;

public abstract class PullRefreshListBaseBinding extends ViewDataBinding {
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    public final com.qmuiteam.qmui.widget.pullRefreshLayout.QMUIPullRefreshLayout pullRefreshLayout;

    protected PullRefreshListBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RecyclerView recyclerView
        , QMUIPullRefreshLayout pullRefreshLayout
        , android.widget.RelativeLayout toolbar
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.pullRefreshLayout = pullRefreshLayout;
    }

    /**
     * Written by the subclass's setViewModel outside the lock and copied to a local in
     * executeBindings.
     */
    protected GameViewModel mViewModel;
}
