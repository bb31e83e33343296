/*
 * Binds a layout with a root LinearLayout and one RecyclerView, passed to RecyclerBaseBinding, and
 * accepts a VirtualViewModel as variable 1 without keeping it. Its only state is mDirtyFlags.
 * invalidateAll, called from the constructor, sets it to 0x2 and requests a rebind.
 * executeBindings clears it, after which hasPendingBindings returns false.
 */
package com.melnenia.box.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.melnenia.box.viewmodel.integral.VirtualViewModel;

public class VirtualBinding extends RecyclerBaseBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slot 1 gets the list view; slot 0 is the root.
        sViewsWithIds.put(2131296746, 1);
    }
    // views
    private final LinearLayout rootLayout;

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public VirtualBinding(DataBindingComponent bindingComponent, View root) {
        // Two slots: the root and the one id in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private VirtualBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 0 means no observable is watched, matching the onFieldChange
        // that returns false.
        super(bindingComponent, root, 0
            , (RecyclerView) bindings[1]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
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
            // Only id 1 is taken; a value of another type throws ClassCastException here.
            setViewModel((VirtualViewModel) variable);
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

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
