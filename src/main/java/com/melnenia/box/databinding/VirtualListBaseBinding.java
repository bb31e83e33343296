package com.melnenia.box.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Keeps the RecyclerView as a field.
 */
public abstract class VirtualListBaseBinding extends ViewDataBinding  {

    public final RecyclerView virtualList;

    protected VirtualListBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RecyclerView virtualList
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.virtualList = virtualList;
    }

}
