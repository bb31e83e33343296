/*
 * Keeps the SMS login views in step with a SendsmsLoginViewModel through a bit mask of pending
 * work. Construction and invalidateAll set the full-pass bit; setViewModel and changes to the
 * phone or code fields add narrower bits. executeBindings copies and clears the mask, rebinds the
 * click commands, registers and reads the two observable fields, and pushes their text into the
 * inputs. The two inverse listeners copy user edits back into the view model.
 */
package com.melnenia.box.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.melnenia.box.R;
import com.melnenia.box.viewmodel.personal.SendsmsLoginViewModel;

import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter;

/**
 * Binding of activity_sendsms_login: phone and code two-way to the view model; sendCodeButton sends
 * the code, loginButton logs in.
 */
public class ActivitySendsmsLoginBinding extends SendsmsLoginBaseBinding {

    /**
     * The agent text and title are found by id into slots 5 and 6; slots 0 to 4 come from binding
     * tags.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_agent, 5);
        sViewsWithIds.put(R.id.title, 6);
    }
    private final LinearLayout rootLayout;

    // dirty flags: 0x1 phone, 0x2 code, 0x4 view model, 0x8 invalidate all
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivitySendsmsLoginBinding(DataBindingComponent bindingComponent, View root) {
        // 7 is the number of view slots, 0 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private ActivitySendsmsLoginBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 local fields: phone (id 0) and code (id 1). The views go to the base constructor in
        // its parameter order, which differs from slot order: slots 3, 4, 1, 2, 5, 6 and 0.
        super(bindingComponent, root, 2
            , (Button) bindings[3]
            , (Button) bindings[4]
            , (EditText) bindings[1]
            , (EditText) bindings[2]
            , (TextView) bindings[5]
            , (TextView) bindings[6]
            , (View) bindings[0]
            );
        // Clears the binding tags on the tagged views; the views found by id carry none.
        this.sendCodeButton.setTag(null);
        this.loginButton.setTag(null);
        this.phoneInput.setTag(null);
        this.codeInput.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x8 is part of every mask in executeBindings, so one full pass rebinds everything
            // and attaches the watchers.
            mDirtyFlags = 0x8L;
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
        // Only id 1, the view model, is accepted; other ids return false.
        if (1 == variableId) {
            setViewModel((SendsmsLoginViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(SendsmsLoginViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            // 0x4 reruns the command, phone and code blocks but does not attach the watchers
            // again.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only fieldId 0 counts; local id 0 maps to the phone bit 0x1 and any other id to the code
        // bit 0x2. Example: an edit of code sets 0x2, so only the code block (mask 0xe) runs.
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= (localFieldId == 0 ? 0x1L : 0x2L);
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy and clear under the lock, so changes made during the pass land in the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BindingCommand viewModelSendCodeClick = null;
        BindingCommand viewModelLoginClick = null;
        String viewModelPhoneGet = null;
        String viewModelCodeGet = null;
        SendsmsLoginViewModel viewModel = this.viewModel;

        // 0xc = view model bit 0x4 plus full-pass bit 0x8; a null view model leaves both commands
        // null.
        if ((dirtyFlags & 0xcL) != 0 && viewModel != null) {
            viewModelSendCodeClick = viewModel.sendCodeClick;
            viewModelLoginClick = viewModel.loginClick;
        }
        // 0xd = phone 0x1, view model 0x4 and full pass 0x8; registering id 0 before get() is what
        // routes later phone changes back to onFieldChange.
        if ((dirtyFlags & 0xdL) != 0) {
            ObservableField<String> viewModelPhone = viewModel != null ? viewModel.phone : null;
            updateRegistration(0, viewModelPhone);
            if (viewModelPhone != null) {
                viewModelPhoneGet = viewModelPhone.get();
            }
        }
        // 0xe = code 0x2, view model 0x4 and full pass 0x8; the field is registered under id 1.
        if ((dirtyFlags & 0xeL) != 0) {
            ObservableField<String> viewModelCode = viewModel != null ? viewModel.code : null;
            updateRegistration(1, viewModelCode);
            if (viewModelCode != null) {
                viewModelCodeGet = viewModelCode.get();
            }
        }
        if ((dirtyFlags & 0xcL) != 0) {
            ViewAdapter.onClickCommand(this.sendCodeButton, viewModelSendCodeClick, false);
            ViewAdapter.onClickCommand(this.loginButton, viewModelLoginClick, false);
        }
        // The watchers are attached only on a full pass.
        if ((dirtyFlags & 0x8L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.phoneInput, null, null, null, phoneInputAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.codeInput, null, null, null, codeInputAttrChanged);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // TextViewBindingAdapter.setText leaves the input alone when the text is unchanged,
            // which stops a write-back from the watcher from looping.
            TextViewBindingAdapter.setText(this.phoneInput, viewModelPhoneGet);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            TextViewBindingAdapter.setText(this.codeInput, viewModelCodeGet);
        }
    }

    /**
     * Copies the edited phone text into viewModel.phone; the null checks cover edits made before
     * setViewModel.
     */
    private InverseBindingListener phoneInputAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            SendsmsLoginViewModel viewModel = ActivitySendsmsLoginBinding.this.viewModel;
            if (viewModel != null && viewModel.phone != null) {
                viewModel.phone.set(TextViewBindingAdapter.getTextString(phoneInput));
            }
        }
    };

    /**
     * Same as phoneInputAttrChanged, for the code input and viewModel.code.
     */
    private InverseBindingListener codeInputAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            SendsmsLoginViewModel viewModel = ActivitySendsmsLoginBinding.this.viewModel;
            if (viewModel != null && viewModel.code != null) {
                viewModel.code.set(TextViewBindingAdapter.getTextString(codeInput));
            }
        }
    };
}
