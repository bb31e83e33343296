/*
 * Base for a binding over a relative layout. It forwards the binding component, root and local
 * field count to ViewDataBinding and stores only the RelativeLayout argument; the button, image
 * and three text views passed in are not kept.
 */
package com.melnenia.box.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class RelativeBaseBinding extends ViewDataBinding {
    public final RelativeLayout layout;

    protected RelativeBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button button
        , ImageView imageView
        , RelativeLayout layout
        , TextView one
        , TextView two
        , TextView three
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layout = layout;
    }
}
