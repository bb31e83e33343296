/*
 * Abstract base for the game detail binding; its constructor forwards only the binding component,
 * root view and local field count to ViewDataBinding and exposes no view fields.
 */
package com.melnenia.box.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class GameDetailFragmentBaseBinding extends ViewDataBinding {

    protected GameDetailFragmentBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RecyclerView recyclerView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
