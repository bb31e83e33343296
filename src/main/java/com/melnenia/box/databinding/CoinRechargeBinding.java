/*
 * Binds a recharge layout to a CoinRechargeViewModel, wiring only the confirm button's click to
 * the view model's confirmCommand. setViewModel stores the model, sets dirty bit 0x1 and requests
 * a rebind, while invalidateAll sets 0x2. executeBindings takes and clears the bits under the lock
 * and rebinds the click when either is set. The other views are only exposed through
 * CoinRechargeBaseBinding.
 */
package com.melnenia.box.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.melnenia.box.viewmodel.pay.CoinRechargeViewModel;

import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter;

public class CoinRechargeBinding extends CoinRechargeBaseBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps nine view ids to slots 2 to 10; slot 0 is the root and slot 1 the confirm button, both
     * found through their layout tags.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Dirty bits: 0x1 means the view model was replaced, 0x2 a full invalidate.
     */
    private long dirtyFlags = 0xffffffffffffffffL;
    private final LinearLayout rootLayout;

    static {
        sViewsWithIds.put(2131296966, 2);
        sViewsWithIds.put(2131296736, 3);
        sViewsWithIds.put(2131296446, 4);
        sViewsWithIds.put(2131296727, 5);
        sViewsWithIds.put(2131296726, 6);
        sViewsWithIds.put(2131296937, 7);
        sViewsWithIds.put(2131296867, 8);
        sViewsWithIds.put(2131296929, 9);
        sViewsWithIds.put(2131297003, 10);
    }

    public CoinRechargeBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        // Copying and clearing the flags inside the lock means a change arriving during this pass
        // sets fresh bits and gets its own pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        BindingCommand viewModelConfirmCommand = null;
        com.melnenia.box.viewmodel.pay.CoinRechargeViewModel viewModel = this.viewModel;

        // 0x3 covers both bits; after setViewModel(null), for example, the flags are 0x1, the
        // command stays null and the button's click command is replaced with null.
        if ((dirtyFlags & 0x3L) != 0) {
            if (viewModel != null) {
                viewModelConfirmCommand = viewModel.confirmCommand;
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            ViewAdapter.onClickCommand(this.confirmButton, viewModelConfirmCommand, false);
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

    private CoinRechargeBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.Button) bindings[1]
                , (android.widget.EditText) bindings[4]
                , (android.widget.RelativeLayout) bindings[6]
                , (android.widget.RelativeLayout) bindings[5]
                , (androidx.recyclerview.widget.RecyclerView) bindings[3]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[9]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[2]
                , (com.melnenia.box.ui.view.PasswordKeyboardView) bindings[10]
        );
        // Clears the tag mapBindings used to find this view.
        this.confirmButton.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (1 == variableId) {
            setViewModel((com.melnenia.box.viewmodel.pay.CoinRechargeViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(CoinRechargeViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        // Notifies listeners of variable id 1, the same id that setVariable accepts.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
