/*
 * Binds a layout whose root is a LinearLayout holding one RecyclerView, and hands that list view
 * to ListBaseBinding. setVariable routes variable id 1 to setViewModel and returns false for any
 * other id. No values are bound, so executeBindings only clears the dirty flags. The constructor's
 * invalidateAll sets a flag and requests a rebind, and that rebind clears the flag again.
 */
package com.melnenia.box.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.melnenia.box.R;
import com.melnenia.box.viewmodel.gift.MyGiftViewModel;

public class GameGiftBinding extends ListBaseBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    private final LinearLayout rootLayout;
    /**
     * Starting at -1L sets every bit, so hasPendingBindings reports true from construction until
     * the first executeBindings.
     */
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        // mapBindings puts the root in slot 0 and this id in slot 1, which is why it is asked for
        // an array of 2.
        sViewsWithIds.put(R.id.recycler_view, 1);
    }

    public GameGiftBinding(DataBindingComponent bindingComponent, View root) {
        // The array returned by mapBindings is passed to the private constructor, which casts slot
        // 1 to the RecyclerView and slot 0 to the root layout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {

        boolean variableSet = true;
        if (1 == variableId) {
            setViewModel((MyGiftViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    private GameGiftBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (RecyclerView) bindings[1]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // initialize invalidate all
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public void setViewModel(MyGiftViewModel viewModel) {
    }

}
