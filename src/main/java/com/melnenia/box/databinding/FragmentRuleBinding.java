/*
 * Data binding for a layout whose root is a ScrollView and that has no variables or observed
 * fields, so a rebind only clears the dirty flag. The public constructor maps the inflated tree
 * into an array, the private one takes the root from it, and invalidateAll then requests the first
 * rebind.
 */
package com.melnenia.box.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for the points rules page: static text, no variables.
 */
public class FragmentRuleBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final ScrollView rootLayout;
    /**
     * Starts at -1, with all bits set, so the binding counts as pending until the first
     * executeBindings; reads and writes are guarded by this.
     */
    private long dirtyFlags = -1;

    public FragmentRuleBinding(DataBindingComponent bindingComponent, View root) {
        // One slot is enough: the root sits at index 0, since no child view is given an id here.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private FragmentRuleBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.rootLayout = (ScrollView) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0;
        }
    }
}
