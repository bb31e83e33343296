/*
 * Base binding with no views or variables of its own, passing its arguments straight to
 * ViewDataBinding.
 */
package com.melnenia.box.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class EmptyBaseBinding extends ViewDataBinding  {

    protected EmptyBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

}
