/*
 * Binds the about layout to a MainViwModel so that tapping the privacy and user-agreement texts
 * runs the model's commands. The constructor maps the view tree, clears binding tags and calls
 * invalidateAll. setViewModel sets a dirty bit and requests a rebind, and executeBindings later
 * reads and clears the bits under a lock and attaches the click commands. dirtyFlags is the shared
 * state: bit 0x1 means the model was replaced, and bit 0x2 means a full rebind.
 */
package com.melnenia.box.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.melnenia.box.R;
import com.melnenia.box.viewmodel.MainViwModel;

public class AboutBinding extends AboutBaseBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final LinearLayout mboundView0;
    private long dirtyFlags = -1;

    static {
        sIncludes = null;
        // These views are found by id rather than by binding tag: inviteIv fills slot 3, ll_my
        // slot 4 and nameTv slot 5, so versionText is the view with id nameTv.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.inviteIv, 3);
        sViewsWithIds.put(R.id.ll_my, 4);
        sViewsWithIds.put(R.id.nameTv, 5);
    }

    public AboutBinding(DataBindingComponent bindingComponent, View root) {
        // Six slots in all: 0 for the root, the two tagged text views below 3, and 3 to 5 from
        // sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private AboutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {

        // Order is fixed by the base constructor; slot 5 becomes versionText, 2
        // userAgreementText, 1 privacyText.
        super(bindingComponent, root, 0
                , (TextView) bindings[5]
                , (ImageView) bindings[3]
                , (LinearLayout) bindings[4]
                , (TextView) bindings[2]
                , (TextView) bindings[1]
        );

        this.mboundView0 = (LinearLayout)bindings[0];
        this.mboundView0.setTag((Object)null);

        this.userAgreementText.setTag((Object)null);

        this.privacyText.setTag((Object)null);

        this.setRootTag(root);
        // invalidateAll sets dirtyFlags to 0x2, replacing the initial -1, so the first
        // executeBindings attaches click commands even before any model is set.
        this.invalidateAll();
    }



    @Override
    protected boolean onFieldChange(int localFieldId, Object observable, int fieldId) {

        // No observable fields are registered (local field count 0), so no field change can mark
        // this binding dirty.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only variable id 1 is accepted and any other id returns false. A value that is not a
        // MainViwModel throws ClassCastException on the cast.
        if (1 == variableId) {
            setViewModel((MainViwModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(MainViwModel ViewModel) {
        this.mViewModel = ViewModel;
        // The model is stored before the bit is set, so the rebind reads the new model. ORing in
        // 0x1 keeps a pending 0x2.
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    /**
     * Executes pending data binding.
     */
    @Override
    protected void executeBindings() {
        long _dirtyFlags = 0l;
        me.goldze.mvvmhabit.binding.command.BindingCommand privacyCommand = null;
        MainViwModel viewModel = mViewModel;
        me.goldze.mvvmhabit.binding.command.BindingCommand userAgreementCommand = null;
        synchronized(this) {
            // The flags are copied and cleared under the same lock the setters use, so a change
            // that arrives during binding sets fresh bits for the next pass instead of being lost.
            _dirtyFlags = dirtyFlags;
            dirtyFlags = 0;
        }


        // Mask 0x3 covers both the model bit and the full-rebind bit. For example, after
        // construction the flags are 0x2, and 0x2 & 0x3 is nonzero.
        if ( (_dirtyFlags & 0x3l) != 0 ) {

                // With no model, both commands stay null, and null is what gets passed to the
                // click adapter.
                if (viewModel != null) {
                    // read MainViwModel.privacyCommand
                    privacyCommand = viewModel.privacyCommand;
                    // read MainViwModel.userAgreementCommand
                    userAgreementCommand = viewModel.userAgreementCommand;
                }


            // privacyText click runs privacyCommand
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.privacyText, privacyCommand, false);
            // userAgreementText click runs userAgreementCommand
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.userAgreementText, userAgreementCommand, false);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 2L;
        }
        this.requestRebind();
    }
}
