/*
 * Base binding that passes its construction arguments to ViewDataBinding and keeps one list view,
 * set once in the constructor, for the code that inflates the layout.
 */
package com.melnenia.box.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Keeps the RecyclerView as a field.
 */
public abstract class PhysicalBaseBinding extends ViewDataBinding  {

    public final RecyclerView goodsList;

    protected PhysicalBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RecyclerView goodsList
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.goodsList = goodsList;
    }

}
