/*
 * Binds a layout that only hands a RecyclerView to its base class and ties nothing to a view
 * model. The constructor maps a 2-slot array (the root layout and one id-mapped RecyclerView), and
 * invalidateAll then sets bit 0x2 and requests a rebind. executeBindings only clears the flags.
 * setVariable accepts id 1 as a BaseViewModel, but setViewModel keeps nothing, so after the first
 * pass hasPendingBindings stays false until invalidateAll is called again.
 */
package com.melnenia.box.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import me.goldze.mvvmhabit.base.BaseViewModel;

public class GameServiceFragmentBinding extends GameServiceFragmentBaseBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The view with this id is placed in slot 1 of the bindings array and passed up as the
        // RecyclerView.
        sViewsWithIds.put(2131296744, 1);
    }
    // views
    private final LinearLayout rootLayout;

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public GameServiceFragmentBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private GameServiceFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are zero local fields, so no observable is ever registered; this is why
        // onFieldChange always returns false.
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
            setViewModel((BaseViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(BaseViewModel ViewModel) {
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With nothing to apply, clearing the flags is what ends the pending state that
            // hasPendingBindings reports.
            mDirtyFlags = 0;
        }
    }
}
