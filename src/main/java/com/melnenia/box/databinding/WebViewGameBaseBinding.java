/*
 * Keeps the layout's LinearLayout and a com.tencent.smtt.sdk WebView as public final fields, so
 * subclasses and callers can reach them directly. The binding component, root and local field
 * count are passed on to ViewDataBinding.
 */
package com.melnenia.box.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.tencent.smtt.sdk.WebView;

public abstract class WebViewGameBaseBinding extends ViewDataBinding {
    public final LinearLayout layout;
    public final WebView webView;

    protected WebViewGameBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout layout
        , WebView webView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layout = layout;
        this.webView = webView;
    }
}
