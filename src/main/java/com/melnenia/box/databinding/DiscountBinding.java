/*
 * Attaches a DiscountViewModel's showFooterViewCommand as the click handler of footerText.
 * setViewModel and invalidateAll each set a bit in mDirtyFlags and request a rebind.
 * executeBindings then takes and clears those flags under the object lock and reapplies the
 * command. No observable field is registered, so a change made inside the view model is not seen
 * until setViewModel or invalidateAll runs again.
 */
package com.melnenia.box.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.melnenia.box.viewmodel.pay.DiscountViewModel;

import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter;

public class DiscountBinding extends AbstractDiscountBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Registers one id-carrying view; mapBindings stores it in slot 2 of the bindings array,
        // and it is passed up as the RecyclerView.
        sViewsWithIds.put(2131296709, 2);
    }
    // views
    private final LinearLayout rootLayout;

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public DiscountBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the root's view tree into a 3-slot array: slot 0 the root layout, slot
        // 1 a bound TextView and slot 2 the id-mapped view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private DiscountBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (RecyclerView) bindings[2]
            , (TextView) bindings[1]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        // Binding markers are cleared once mapping has used them, and setRootTag then records this
        // binding on the root view.
        this.rootLayout.setTag(null);
        this.footerText.setTag(null);
        setRootTag(root);
        // Overwrites the all-ones field initializer with the invalidateAll bit alone and schedules
        // the first bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // This assigns the flags rather than ORing them. Bit 0x2 alone falls inside the 0x3
            // mask used by executeBindings, so every binding is redone.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means executeBindings still has work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only variable id 1 is recognised; any other id leaves the binding untouched and returns
        // false.
        if (1 == variableId) {
            setViewModel((DiscountViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(DiscountViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 marks a new view model. Taking the lock keeps this update from racing with
            // the read-and-clear in executeBindings.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing observable is ever registered, so a field change never dirties this binding.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and zeroed together under the lock, so a change that arrives
            // mid-bind sets fresh bits and gets its own pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        DiscountViewModel viewModel = this.viewModel;
        BindingCommand viewModelShowFooterViewCommand = null;

        // 0x3 covers both the view-model bit and the invalidateAll bit. With a null view model the
        // command stays null, and that null is what the adapter receives.
        if ((dirtyFlags & 0x3L) != 0) {

                if (viewModel != null) {
                    // read viewModel.showFooterViewCommand
                    viewModelShowFooterViewCommand = viewModel.showFooterViewCommand;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            ViewAdapter.onClickCommand(this.footerText, viewModelShowFooterViewCommand, false);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): invalidateAll
    flag mapping end*/
}
