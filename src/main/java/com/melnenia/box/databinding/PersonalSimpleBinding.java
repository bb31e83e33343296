/*
 * Two-way binds a BindViewModel's verifyCode to the single edit text, and binds its
 * verifyCodeClick and sendOldCodeClick commands to the first and second buttons. Bits in
 * dirtyFlags are 0x1 for a verifyCode change, 0x2 for a replaced model and 0x4 for a full rebind.
 * executeBindings consumes these bits, while codeListener writes typed text back into verifyCode,
 * which then sets bit 0x1.
 */
package com.melnenia.box.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.melnenia.box.R;
import com.melnenia.box.viewmodel.personal.BindViewModel;

public class PersonalSimpleBinding extends PersonalSimpleBaseBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final LinearLayout mboundView0;

    // Writes the edit text back into the view model
    private androidx.databinding.InverseBindingListener codeListener = new androidx.databinding.InverseBindingListener(){

        @Override
        public void onChange() {
            // Fires on edits to editText and copies the text into verifyCode. Nothing is stored
            // when the model or field is null.
            String aInverse = TextViewBindingAdapter.getTextString(editText);
            BindViewModel viewModel = PersonalSimpleBinding.this.mViewModel;
            if (viewModel != null) {
                androidx.databinding.ObservableField<java.lang.String> verifyCode = viewModel.verifyCode;
                if (verifyCode != null) {
                    verifyCode.set(aInverse);
                }
            }
        }
    };

    private long dirtyFlags = -1;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // aaa fills slot 4 (textView11). Slots 1 to 3 are the tagged edit text and buttons and
        // slot 0 is the root, giving five slots.
        sViewsWithIds.put(R.id.aaa, 4);
    }

    public PersonalSimpleBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private PersonalSimpleBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {

        // One local field is tracked: verifyCode at id 0.
        super(bindingComponent, root, 1
                , (Button) bindings[3]
                , (Button) bindings[2]
                , (EditText) bindings[1]
                , (TextView) bindings[4]
        );

        this.firstButton.setTag((Object)null);

        this.secondButton.setTag((Object)null);

        this.editText.setTag((Object)null);

        this.mboundView0 = (LinearLayout)bindings[0];
        this.mboundView0.setTag((Object)null);

        this.setRootTag(root);
        this.invalidateAll();
    }

    private boolean onFirstFieldChanged(androidx.databinding.ObservableField<String> firstField, int fieldId) {
        // Only fieldId 0, the id reported when an ObservableField's value is set, sets bit 0x1.
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x1l;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        // There is one registered field, so any localFieldId other than 0 is ignored and returns
        // false.
        switch (localFieldId) {
            case 0:
                return onFirstFieldChanged((androidx.databinding.ObservableField<String>) observable, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (1 == variableId) {
            setViewModel((BindViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(BindViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 marks the model as replaced. It falls in both the command mask 0x6 and the
            // text mask 0x7.
            dirtyFlags |= 0x2l;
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
        BindViewModel viewModel = mViewModel;
        me.goldze.mvvmhabit.binding.command.BindingCommand commandSecondClick = null;
        String codeGetData = null;
        ObservableField<String> codeField = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand commandFirstClick = null;
        synchronized(this) {
            _dirtyFlags = dirtyFlags;
            dirtyFlags = 0;
        }


        // Mask 0x6 is 0x4 and 0x2, so a verifyCode edit alone (0x1) leaves the click commands as
        // they are.
        if ( (_dirtyFlags & 0x6l) != 0 ) {

                if (viewModel != null) {
                    commandSecondClick = viewModel.sendOldCodeClick;
                    commandFirstClick = viewModel.verifyCodeClick;
                }


            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.firstButton, commandFirstClick, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.secondButton, commandSecondClick, false);
        }

        // Mask 0x7 covers all three bits. For example, flags 0x1 after verifyCode.set reread the
        // field and reset the text, while 0x1 & 0x6 = 0 skips the commands.
        if((_dirtyFlags & 0x7l) != 0) {


            if (viewModel != null) {
                codeField = viewModel.verifyCode;
            }
            // Re-registering follows a replaced model to its new field. With a null model the
            // field is null and the text becomes null.
            updateRegistration(0, codeField);

            if (codeField != null) {
                codeGetData = codeField.get();
            }
            TextViewBindingAdapter.setText(this.editText, codeGetData);
        }
        // Only invalidateAll sets 0x4, so the watcher is attached on full rebinds rather than on
        // each change.
        if ((_dirtyFlags & 0x4l) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.editText, null, null, null, this.codeListener);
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
            // The constructor's -1 is replaced by 0x4, which matches every mask, so the first pass
            // binds commands, text and watcher together.
            dirtyFlags = 0x4l;
        }
        this.requestRebind();
    }
}
