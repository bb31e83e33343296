/*
 * Binds a settings row, handing its RelativeLayout root, image, button and three text views from a
 * six-slot array to RelativeBaseBinding. Every non-root view is found by id and the accepted view
 * model is dropped. executeBindings only clears the flags that invalidateAll set, so binding
 * leaves the views untouched.
 */
package com.melnenia.box.databinding;

import android.view.View;

public class SettingsItemBinding extends RelativeBaseBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 1 to 5 are filled by id; slot 0 is the root, which makes six slots.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(2131296559, 1);
        sViewsWithIds.put(2131296925, 2);
        sViewsWithIds.put(2131296922, 3);
        sViewsWithIds.put(2131296351, 4);
        sViewsWithIds.put(2131296923, 5);
    }

    public SettingsItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private SettingsItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots map to parameters as 4 button, 1 image, 0 root, then 3, 5 and 2 as the text views;
        // the base's parameter order must stay in step with these casts.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            );
        // the root layout is held by the base binding
        ((android.widget.RelativeLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Runs after the field initialiser has set mDirtyFlags to all ones, and replaces that
        // value with 0x2.
        invalidateAll();
    }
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
        // Any BaseViewModel is accepted for id 1; another id returns false.
        if (1 == variableId) {
            setViewModel((me.goldze.mvvmhabit.base.BaseViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(me.goldze.mvvmhabit.base.BaseViewModel ViewModel) {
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
