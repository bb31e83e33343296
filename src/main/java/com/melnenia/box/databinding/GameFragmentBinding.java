/*
 * Binds the game list layout and wires a click command from GameViewModel onto its icon view. The
 * private constructor hands the RecyclerView, pull-refresh layout and RelativeLayout from the
 * mapped array to PullRefreshListBaseBinding, then marks everything dirty. setViewModel stores the
 * model in the base's mViewModel and sets flag 0x1. executeBindings later reads and clears the
 * flags under the same lock and reapplies the command when either bit is set.
 */
package com.melnenia.box.databinding;

import android.view.View;

public class GameFragmentBinding extends PullRefreshListBaseBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Ids for slots 2 to 4; slot 1, the icon, has no entry here and is filled by mapBindings from
     * the view's binding tag, which the constructor then clears.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(2131296854, 2);
        sViewsWithIds.put(2131296813, 3);
        sViewsWithIds.put(2131296740, 4);
    }
    // views
    private final android.widget.LinearLayout rootLayout;
    private final android.widget.ImageView iconView;

    public GameFragmentBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Five slots: 0 is the root, 1 the icon, and 2 to 4 the views listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private GameFragmentBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (com.qmuiteam.qmui.widget.pullRefreshLayout.QMUIPullRefreshLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[2]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.iconView = (android.widget.ImageView) bindings[1];
        this.iconView.setTag(null);
        setRootTag(root);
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
        if (1 == variableId) {
            setViewModel((com.melnenia.box.viewmodel.game.GameViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(com.melnenia.box.viewmodel.game.GameViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Id 1 matches the variable id that setVariable accepts, so observers of that property
        // learn it changed.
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        me.goldze.mvvmhabit.binding.command.BindingCommand recordCommandCommand = null;
        com.melnenia.box.viewmodel.game.GameViewModel viewModel = mViewModel;

        // Mask 0x3 covers both bits. Right after construction the flags are 0x2, so the icon is
        // bound with a null command. A setViewModel call before that first pass makes them 0x3,
        // and recordCommand is read.
        if ((dirtyFlags & 0x3L) != 0) {

                if (viewModel != null) {
                    // read viewModel.recordCommand
                    recordCommandCommand = viewModel.recordCommand;
                }

                me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.iconView, recordCommandCommand, false);
            }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
