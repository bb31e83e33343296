/*
 * Binds a layout with a root LinearLayout and one RecyclerView, accepting a VirtualViewModel as
 * variable 1 without reading anything from it. mapBindings resolves the views into two slots,
 * which are handed to PhysicalBaseBinding. The only state is the dirty flag: invalidateAll sets it
 * and executeBindings clears it, so hasPendingBindings is true only between the two.
 */
package com.melnenia.box.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.melnenia.box.viewmodel.integral.VirtualViewModel;

public class PhysicalBinding extends PhysicalBaseBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long dirtyFlags = 0xffffffffffffffffL;
    private final LinearLayout rootLayout;

    static {
        // Slot 1 gets the list view; slot 0 is the root.
        sViewsWithIds.put(2131296746, 1);
    }

    public PhysicalBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Two slots: the root and the one id in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0;
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return dirtyFlags != 0;
        }
    }
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    private PhysicalBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 0 means no observable is watched, matching the onFieldChange
        // that returns false.
        super(bindingComponent, root, 0
                , (androidx.recyclerview.widget.RecyclerView) bindings[1]
        );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (1 == variableId) {
            // Only id 1 is taken; a value of another type throws ClassCastException here rather
            // than returning false.
            setViewModel((com.melnenia.box.viewmodel.integral.VirtualViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(VirtualViewModel ViewModel) {
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
