/*
 * Binds a splash layout whose ImageView and TextView are id-mapped into slots 1 and 2 and handed
 * to the base class; nothing is bound from a view model. The constructor builds the 3-slot array,
 * clears the root layout's tag, records the binding on the root and requests a first pass, and
 * executeBindings only clears the flags. setVariable accepts id 1 as a BaseViewModel and
 * setViewModel discards it, so hasPendingBindings becomes false after the first pass until
 * invalidateAll runs again.
 */
package com.melnenia.box.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import me.goldze.mvvmhabit.base.BaseViewModel;

public class SplashBinding extends SplashBaseBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131296571, 1);
        sViewsWithIds.put(2131296955, 2);
    }
    // views
    private final RelativeLayout rootLayout;

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public SplashBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private SplashBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are no local fields, so nothing observable is registered and onFieldChange can
        // only return false.
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (TextView) bindings[2]
            );
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0x2 alone keeps hasPendingBindings true until executeBindings zeroes the flags.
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
            mDirtyFlags = 0;
        }
    }
}
