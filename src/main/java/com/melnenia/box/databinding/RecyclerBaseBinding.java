package com.melnenia.box.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Base for a single-RecyclerView layout; it exposes no view field.
 */
public abstract class RecyclerBaseBinding extends ViewDataBinding {

    /**
     * The RecyclerView argument is accepted but not stored here.
     */
    protected RecyclerBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RecyclerView recyclerView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
