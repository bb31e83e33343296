/*
 * Binds the payment layout and attaches two click commands from PaymentViewModel: payClick to the
 * submit button and agreementClick to the total text view. The public constructor maps an
 * eleven-slot array: eight slots by id, and the root, total text and button through their binding
 * tags. The private constructor casts each slot into PaymentBaseBinding. Setting the view model
 * raises flag 0x1 and requests a rebind. executeBindings then takes and clears the flags under the
 * instance lock and reapplies both commands.
 */
package com.melnenia.box.databinding;

import android.view.View;

public class PaymentBinding extends PaymentBaseBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Covers slots 3 to 10; slots 0, 1 and 2 are the root, the total text and the submit button,
     * whose tags the constructor clears after mapping.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(2131296938, 3);
        sViewsWithIds.put(2131296935, 4);
        sViewsWithIds.put(2131296939, 5);
        sViewsWithIds.put(2131296720, 6);
        sViewsWithIds.put(2131296936, 7);
        sViewsWithIds.put(2131296719, 8);
        sViewsWithIds.put(2131296371, 9);
        sViewsWithIds.put(2131296711, 10);
    }
    // views
    private final android.widget.LinearLayout rootLayout;

    public PaymentBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private PaymentBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order follows PaymentBaseBinding's parameters, so slot 8 becomes the toolbar, 6
        // the container, 4 the title, 7 the subtitle, 3 the amount, 5 the count and 1 the total.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[2]
            , (android.widget.CheckBox) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[1]
            );
        // submitButton and totalText are read through the base fields, which the super call has
        // already assigned.
        this.submitButton.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.totalText.setTag(null);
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
            setViewModel((com.melnenia.box.viewmodel.pay.PaymentViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(com.melnenia.box.viewmodel.pay.PaymentViewModel ViewModel) {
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Both commands start null, so with no model both views are still passed to
        // onClickCommand, each with null.
        me.goldze.mvvmhabit.binding.command.BindingCommand payClickCommand = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand agreementClickCommand = null;
        com.melnenia.box.viewmodel.pay.PaymentViewModel viewModel = mViewModel;

        // Example: after construction only 0x2 is set and 0x2 & 0x3 is 2, so the block runs once
        // with a null model. A later setViewModel makes the flags 0x1, and both commands are read
        // again.
        if ((dirtyFlags & 0x3L) != 0) {

                if (viewModel != null) {
                    // read viewModel.payClick
                    payClickCommand = viewModel.payClick;
                    // read viewModel.agreementClick
                    agreementClickCommand = viewModel.agreementClick;
                }

                me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.submitButton, payClickCommand, false);
                me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.totalText, agreementClickCommand, false);
            }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
