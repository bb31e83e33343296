package com.melnenia.box.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Base for a layout with an image and a text view, both exposed as fields.
 */
public abstract class SplashBaseBinding extends ViewDataBinding {
    public final ImageView imageView;
    public final TextView textView;

    /**
     * Neither view is checked for null. Each field holds whatever the subclass passes.
     */
    protected SplashBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView imageView
        , TextView textView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
        this.textView = textView;
    }
}
