/*
 * Binds a web game layout, passing a LinearLayout and a com.tencent.smtt.sdk.WebView from the
 * mapped array to WebViewGameBaseBinding and keeping the FrameLayout root. WebViewGameViewModel is
 * accepted but not stored, so executeBindings only clears the dirty flags and the web view is not
 * configured by this binding.
 */
package com.melnenia.box.databinding;

import android.view.View;

public class WebViewGameBinding extends WebViewGameBaseBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot 1, the web view, and slot 2, the LinearLayout, are found by id; slot 0 is the root.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(2131297017, 1);
        sViewsWithIds.put(2131296582, 2);
    }
    // views
    private final android.widget.FrameLayout container;

    public WebViewGameBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private WebViewGameBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 is passed before slot 1 to match the base constructor's parameter order.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[2]
            , (com.tencent.smtt.sdk.WebView) bindings[1]
            );
        this.container = (android.widget.FrameLayout) bindings[0];
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    /**
     * Called from the constructor and by any caller wanting a full rebind; since no bits are read,
     * each pass ends with the flags at zero.
     */
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (1 == variableId) {
            setViewModel((com.melnenia.box.viewmodel.WebViewGameViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(com.melnenia.box.viewmodel.WebViewGameViewModel ViewModel) {
        // the layout binds nothing from the view model
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
