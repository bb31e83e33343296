/*
 * Two-way binds a BindViewModel's phone and verifyCode fields to the two edit texts, and binds its
 * changePhoneClick and sendNewCodeClick commands to the first and second buttons. Model changes
 * reach the views through onFieldChange, which sets dirty bits that executeBindings consumes. User
 * typing travels back through the two inverse listeners, which write into the same
 * ObservableFields. Bits in dirtyFlags: 0x1 phone, 0x2 verifyCode, 0x4 model replaced, 0x8 full
 * rebind from invalidateAll. Until setViewModel runs, every bound value is null.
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

public class PersonalBinding extends PersonalBaseBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final LinearLayout mboundView0;

    // Writes the first edit text back into the view model
    private androidx.databinding.InverseBindingListener codeListener = new androidx.databinding.InverseBindingListener(){

        @Override
        public void onChange() {
            // Runs when firstEditText's text changes and stores that text in verifyCode. With no
            // model or no field, the text is dropped.
            String aInverse = TextViewBindingAdapter.getTextString(firstEditText);
            BindViewModel viewModel = PersonalBinding.this.mViewModel;
            if (viewModel != null) {
                androidx.databinding.ObservableField<java.lang.String> verifyCode = viewModel.verifyCode;
                if (verifyCode != null) {
                    verifyCode.set(aInverse);
                }
            }
        }
    };

    // Writes the second edit text back into the view model
    private androidx.databinding.InverseBindingListener phoneListener = new androidx.databinding.InverseBindingListener(){

        @Override
        public void onChange() {
            // Same path for secondEditText into phone. phone.set then fires onFieldChange for
            // local field 0 and sets bit 0x1.
            String aInverse = TextViewBindingAdapter.getTextString(secondEditText);
            BindViewModel viewModel = PersonalBinding.this.mViewModel;
            if (viewModel != null) {
                androidx.databinding.ObservableField<java.lang.String> phone = viewModel.phone;
                if (phone != null) {
                    phone.set(aInverse);
                }
            }
        }
    };

    private long dirtyFlags = -1;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.view4, 5);
        // view4 fills slot 5 and aaa slot 6. Slots 1 to 4 are the tagged edit texts and buttons,
        // so there are seven slots in all.
        sViewsWithIds.put(R.id.aaa, 6);
    }

    public PersonalBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private PersonalBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {

        // Two local fields are tracked: id 0 for phone and id 1 for verifyCode, matching the
        // updateRegistration calls in executeBindings.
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
        // fieldId 0 is what an ObservableField reports when its value is set, so only that id
        // marks phone dirty with bit 0x1.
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
        // localFieldId selects which ObservableField changed. 0 is phone, handled by
        // onFirstFieldChanged, and 1 is verifyCode, handled by onFieldChanged.
        switch (localFieldId) {
            case 0 :
                return onFirstFieldChanged((androidx.databinding.ObservableField<String>)observable, fieldId);
            case 1 :
                return onFieldChanged((androidx.databinding.ObservableField<String>)observable, fieldId);
        }
        return false;
    }

    private boolean onFieldChanged(androidx.databinding.ObservableField<String> secondField, int fieldId) {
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
            _dirtyFlags = dirtyFlags;
            dirtyFlags = 0;
        }


        // Mask 0xd is 0x8, 0x4 and 0x1: a full rebind, a new model or a phone change. For example,
        // flags 0x1 give 0x1 & 0xd = 0x1, so phone is reread while the 0xe and 0xc blocks are
        // skipped.
        if ( (_dirtyFlags & 0xdl) != 0 ) {

                if (viewModel != null) {
                    phoneField = viewModel.phone;
                }
                // Registration is redone each pass so that the current model's field is watched
                // instead of an old one. A null field removes the watch.
                updateRegistration(0, phoneField);

                if (phoneField != null) {
                    phoneGetData = phoneField.get();
                }
        }
        // Mask 0xe is 0x8, 0x4 and 0x2, the verifyCode counterpart of the phone block.
        if( (_dirtyFlags & 0xeL) != 0) {


                if (viewModel != null) {
                    codeField = viewModel.verifyCode;
                }
                updateRegistration(1, codeField);

                if (codeField != null) {
                    codeGetData = codeField.get();
                }
        }
        // Commands only change with the model, so mask 0xc skips this block for plain field edits.
        if(((0xcl & _dirtyFlags) != 0)) {
            if (viewModel != null) {
                commandSecondClick = viewModel.sendNewCodeClick;
                commandFirstClick = viewModel.changePhoneClick;
            }
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.firstButton, commandFirstClick, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.secondButton, commandSecondClick, false);
        }

        if ((_dirtyFlags & 0xel) != 0) {
            TextViewBindingAdapter.setText(this.firstEditText, codeGetData);
        }
        // Bit 0x8 is set only by invalidateAll, so the watchers feeding codeListener and
        // phoneListener are attached on a full rebind and not on every edit.
        if ((_dirtyFlags & 0x8l) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.firstEditText, null, null, null, this.codeListener);
            TextViewBindingAdapter.setTextWatcher(this.secondEditText, null, null, null, this.phoneListener);
        }

        // TextViewBindingAdapter.setText leaves the view alone when the contents are unchanged, so
        // an edit echoed back through phone does not rewrite the field.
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
            // Assigning 0x8 replaces the constructor's -1. Since 0x8 is in every mask, the first
            // pass runs all blocks.
            dirtyFlags = 8L;
        }
        this.requestRebind();
    }
}
