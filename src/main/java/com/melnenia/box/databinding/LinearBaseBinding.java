/*
 * Forwards the binding component, root and local field count to ViewDataBinding; the LinearLayout
 * argument is accepted but not stored.
 */
package com.melnenia.box.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

public abstract class LinearBaseBinding extends ViewDataBinding {

    protected LinearBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout layout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
