/*
 * Binds the gift list layout and attaches MyGiftViewModel's openMyGiftCommand as the click handler
 * of its title text. The private constructor passes the RecyclerView, SwipeRefreshLayout and empty
 * view from the mapped array to GiftListBaseBinding, clears the tags of the root and title, then
 * calls invalidateAll. setViewModel stores the model and raises flag 0x1. executeBindings
 * snapshots and resets the flags under the instance lock before rebinding.
 */
package com.melnenia.box.databinding;

import android.view.View;

public class GiftListBinding extends GiftListBaseBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Supplies slots 2 to 4 by view id; slot 1, the title, has no entry and is found through its
     * binding tag.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(2131297013, 2);
        sViewsWithIds.put(2131296814, 3);
        sViewsWithIds.put(2131296741, 4);
    }
    // views
    private final android.widget.LinearLayout rootLayout;
    private final android.widget.TextView titleText;

    public GiftListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private GiftListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[3]
            , (android.view.View) bindings[2]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText = (android.widget.TextView) bindings[1];
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    /**
     * Overwrites any pending bits with 0x2 alone. A view model set earlier is still bound, because
     * executeBindings tests the mask 0x3 rather than bit 0x1 alone.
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
            setViewModel((com.melnenia.box.viewmodel.gift.MyGiftViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(com.melnenia.box.viewmodel.gift.MyGiftViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and zeroing the flags together means a setViewModel call made during binding
            // sets a fresh bit and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        me.goldze.mvvmhabit.binding.command.BindingCommand openMyGiftCommandCommand = null;
        com.melnenia.box.viewmodel.gift.MyGiftViewModel viewModel = mViewModel;

        // Example: flags of 0x1 after setViewModel, 0x2 after invalidateAll, or 0x3 after both all
        // pass this test; with a null model the title gets a null command.
        if ((dirtyFlags & 0x3L) != 0) {

                if (viewModel != null) {
                    // read viewModel.openMyGiftCommand
                    openMyGiftCommandCommand = viewModel.openMyGiftCommand;
                }

                me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.titleText, openMyGiftCommandCommand, false);
            }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
