package com.melnenia.box.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The RecyclerView is taken but not kept, so no view field is exposed.
 */
public abstract class VirtualListBaseBinding extends ViewDataBinding  {

    protected VirtualListBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RecyclerView virtualList
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

}
