/*
 * Wires three settings rows to commands of a MainViwModel through ViewAdapter.onClickCommand. With
 * no local fields and an onFieldChange that always returns false, nothing is observed: the rows
 * rebind only through setViewModel or invalidateAll, and each pass copies and clears the mask
 * under the lock, then binds all three commands.
 */
package com.melnenia.box.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.melnenia.box.viewmodel.MainViwModel;

import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter;

/**
 * Binding for the settings screen. Slots 1 to 3 are the rows bound to the clear cache, check update
 * and about commands; slot 4 is the logout button. Dirty bits: 0x1 view model, 0x2 initial pass.
 */
public class ActivitySettingBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null because every bound view comes from a binding tag; none is found by id.
     */
    private static final android.util.SparseIntArray sViewsWithIds = null;
    private final LinearLayout mboundView0;
    public final TextView clearCacheView;
    public final TextView checkUpdateView;
    public final TextView aboutView;
    public final Button logoutButton;
    protected MainViwModel mViewModel;
    private long dirtyFlags = -1;

    public ActivitySettingBinding(DataBindingComponent bindingComponent, View root) {
        // 5 is the number of view slots: the root layout plus the four views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ActivitySettingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 local fields, since nothing here is observed.
        super(bindingComponent, root, 0);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.clearCacheView = (TextView) bindings[1];
        this.clearCacheView.setTag(null);
        this.checkUpdateView = (TextView) bindings[2];
        this.checkUpdateView.setTag(null);
        this.aboutView = (TextView) bindings[3];
        this.aboutView.setTag(null);
        this.logoutButton = (Button) bindings[4];
        this.logoutButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 2L is the initial-pass bit, which mask 0x3 in executeBindings covers.
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only id 1, the view model, is accepted; other ids return false.
        if (1 == variableId) {
            setViewModel((MainViwModel) variable);
            return true;
        }
        return false;
    }

    public void setViewModel(MainViwModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // Bit 0x1 alone also satisfies mask 0x3, so the commands are rebound on the next pass.
            dirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are registered, so there is never a change to act on.
        return false;
    }

    @Override
    protected void executeBindings() {
        long _dirtyFlags;
        synchronized(this) {
            // Copy and clear under the lock, so a setViewModel during the pass schedules a new
            // one.
            _dirtyFlags = dirtyFlags;
            dirtyFlags = 0;
        }
        MainViwModel viewModel = mViewModel;
        // Runs for either bit; a null view model passes null commands to all three rows.
        if ((_dirtyFlags & 0x3L) != 0) {
            BindingCommand clearCacheCommand = viewModel == null ? null : viewModel.clearCacheCommand;
            BindingCommand checkUpdateCommand = viewModel == null ? null : viewModel.checkUpdateCommand;
            BindingCommand aboutCommand = viewModel == null ? null : viewModel.aboutCommand;
            ViewAdapter.onClickCommand(this.clearCacheView, clearCacheCommand, false);
            ViewAdapter.onClickCommand(this.checkUpdateView, checkUpdateCommand, false);
            ViewAdapter.onClickCommand(this.aboutView, aboutCommand, false);
        }
    }
}
