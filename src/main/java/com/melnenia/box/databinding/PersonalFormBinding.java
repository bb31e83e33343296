/*
 * Connects a BindViewModel to a form of two edit texts and two buttons. phone and verifyCode flow
 * both ways between model and text, and bindClick and sendBindCodeClick run when the first and
 * second buttons are tapped. Field changes enter through onFieldChange and set bits in dirtyFlags,
 * which executeBindings reads and clears under a lock, while typed text goes back through
 * phoneListener and codeListener. The bits are 0x1 for phone, 0x2 for verifyCode, 0x4 for a new
 * model and 0x8 for a full rebind. Before setViewModel, every bound value is null.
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

public class PersonalFormBinding extends PersonalFormBaseBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final LinearLayout mboundView0;

    // Writes the second edit text back into the view model
    private androidx.databinding.InverseBindingListener phoneListener = new androidx.databinding.InverseBindingListener(){

        @Override
        public void onChange() {
            // Triggered by edits to secondEditText, this writes the text into phone, whose change
            // comes back as local field 0 and bit 0x1. Nothing is written when the model or field
            // is null.
            String aInverse = TextViewBindingAdapter.getTextString(secondEditText);
            BindViewModel viewModel = PersonalFormBinding.this.mViewModel;
            if (viewModel != null) {
                androidx.databinding.ObservableField<java.lang.String> phone = viewModel.phone;
                if (phone != null) {
                    phone.set(aInverse);
                }
            }
        }
    };

    // Writes the first edit text back into the view model
    private androidx.databinding.InverseBindingListener codeListener = new androidx.databinding.InverseBindingListener(){

        @Override
        public void onChange() {
            // Same for firstEditText into verifyCode, which returns as local field 1 and bit 0x2.
            String aInverse = TextViewBindingAdapter.getTextString(firstEditText);
            BindViewModel viewModel = PersonalFormBinding.this.mViewModel;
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
        // view4 is slot 5 (view2) and aaa is slot 6 (textView11). The tagged views fill slots 1 to
        // 4, with secondEditText at 1 and firstButton at 4.
        sViewsWithIds.put(R.id.view4, 5);
        sViewsWithIds.put(R.id.aaa, 6);
    }

    public PersonalFormBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private PersonalFormBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {

        // Local field count is 2: phone is registered under id 0 and verifyCode under id 1.
        super(bindingComponent, root, 2
                , (Button) bindings[4]
                , (Button) bindings[3]
                , (EditText) bindings[2]
                , (EditText) bindings[1]
                , (TextView) bindings[6]
                , (View) bindings[5]
        );

        this.firstButton.setTag((Object)null);

        this.secondButton.setTag((Object)null);

        this.firstEditText.setTag((Object)null);

        this.secondEditText.setTag((Object)null);

        this.mboundView0 = (LinearLayout)bindings[0];
        this.mboundView0.setTag((Object)null);

        this.setRootTag(root);
        this.invalidateAll();
    }

    private boolean onFirstFieldChanged(androidx.databinding.ObservableField<String> firstField, int fieldId) {
        // Marks phone dirty only for fieldId 0, the id an ObservableField reports on set. Other
        // ids return false, so no rebind follows.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    dirtyFlags |= 0x1l;
                }
                return true;
            }
        }
        return false;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onFirstFieldChanged((androidx.databinding.ObservableField<String>)observable, fieldId);
            case 1 :
                return onFieldChanged((androidx.databinding.ObservableField<String>)observable, fieldId);
        }
        return false;
    }

    private boolean onFieldChanged(androidx.databinding.ObservableField<String> secondField, int fieldId) {
        // Sets bit 0x2 for verifyCode on fieldId 0, following the same rule as
        // onFirstFieldChanged.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    dirtyFlags |= 0x2l;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Accepts only id 1 and returns false for other ids. A value that is not a BindViewModel
        // fails the cast.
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
            // ORing keeps bits already pending, so a field change and a model swap before the next
            // pass are both applied.
            dirtyFlags |= 0x4L;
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
        ObservableField<String> phoneField = null;
        String phoneGetData = null;
        synchronized(this) {
            // Copying and then zeroing under the lock means bits set during this pass survive for
            // the next one.
            _dirtyFlags = dirtyFlags;
            dirtyFlags = 0;
        }


        // 0xd is 0x8, 0x4 and 0x1. For example, after setViewModel alone the flags are 0x4, which
        // matches 0xd, 0xe and 0xc, so both fields are reread and the commands rebound, but the
        // 0x8 watcher block is skipped.
        if ( (_dirtyFlags & 0xdl) != 0 ) {

            if (viewModel != null) {
                phoneField = viewModel.phone;
            }
            // Moving the registration to the current model's field means edits to a replaced
            // model's phone no longer mark this binding.
            updateRegistration(0, phoneField);

            if (phoneField != null) {
                phoneGetData = phoneField.get();
            }
        }
        if( (_dirtyFlags & 0xeL) != 0) {


                if (viewModel != null) {
                    codeField = viewModel.verifyCode;
                }
                updateRegistration(1, codeField);

                if (codeField != null) {
                    codeGetData = codeField.get();
                }
        }
        // 0xc is 0x8 and 0x4, so text edits alone never rebind the buttons.
        if(((0xcl & _dirtyFlags) != 0)) {
            if (viewModel != null) {
                commandSecondClick = viewModel.sendBindCodeClick;
                commandFirstClick = viewModel.bindClick;
            }
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.firstButton, commandFirstClick, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.secondButton, commandSecondClick, false);
        }

        if ((_dirtyFlags & 0xel) != 0) {
            TextViewBindingAdapter.setText(this.firstEditText, codeGetData);
        }
        // Watchers are attached only on the invalidateAll pass, once per full rebind.
        if ((_dirtyFlags & 0x8l) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.firstEditText, null, null, null, this.codeListener);
            TextViewBindingAdapter.setTextWatcher(this.secondEditText, null, null, null, this.phoneListener);
        }

        if ((_dirtyFlags & 0xdl) != 0) {
            TextViewBindingAdapter.setText(this.secondEditText, phoneGetData);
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
            // Replaces any pending bits with 0x8, which is part of every text and command mask.
            dirtyFlags = 0x8l;
        }
        this.requestRebind();
    }
}
