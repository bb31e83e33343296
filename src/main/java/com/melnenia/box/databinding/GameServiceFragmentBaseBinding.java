/*
 * Abstract data binding base that keeps a layout's single RecyclerView as a final public field;
 * subclasses pass it, with the local field count, to the constructor.
 */
package com.melnenia.box.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Base for a layout holding one RecyclerView, exposed as a field.
 */
public abstract class GameServiceFragmentBaseBinding extends ViewDataBinding {
    public final RecyclerView recyclerView;

    protected GameServiceFragmentBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RecyclerView recyclerView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
    }
}
