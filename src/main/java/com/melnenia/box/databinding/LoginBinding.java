/*
 * Binds the login form to LoginViewModel in both directions and attaches nine click commands. The
 * password and account ObservableFields are registered as local observables 0 and 1, so a change
 * to either one sets its own dirty bit and triggers a rebind. executeBindings reads each value
 * only when its own bit or the view-model bit is dirty and pushes the text into phoneEdit and
 * passwordEdit. On a full invalidate it also attaches text watchers whose listeners copy the
 * user's edits back into the view model's fields.
 */
package com.melnenia.box.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.melnenia.box.viewmodel.personal.LoginViewModel;

import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter;

public class LoginBinding extends LoginBaseBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131296928, 12);
        // Two id-carrying views fill slots 12 and 13, after the bound views in slots 0 to 11,
        // giving 14 slots in total.
        sViewsWithIds.put(2131296592, 13);
    }
    // views
    private final LinearLayout rootLayout;
    /**
     * These views exist only in this class, not in the base; they still receive click commands in
     * executeBindings.
     */
    private final TextView retrievePwdText;
    private final ImageView wechatLoginImage;
    private final ImageView qqLoginImage;

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public LoginBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private LoginBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields hold the password observable (slot 0) and the account observable (slot
        // 1). Array slot 12 becomes forgotPasswordText, and slot 13 is the LinearLayout argument.
        super(bindingComponent, root, 2
            , (Button) bindings[5]
            , (EditText) bindings[1]
            , (EditText) bindings[2]
            , (ImageView) bindings[11]
            , (ImageView) bindings[10]
            , (LinearLayout) bindings[13]
            , (TextView) bindings[4]
            , (TextView) bindings[12]
            , (TextView) bindings[7]
            , (TextView) bindings[6]
            );
        this.loginButton.setTag(null);
        this.phoneEdit.setTag(null);
        this.passwordEdit.setTag(null);
        this.anonymousLoginImage.setTag(null);
        this.smsLoginImage.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.retrievePwdText = (TextView) bindings[3];
        this.retrievePwdText.setTag(null);
        this.wechatLoginImage = (ImageView) bindings[8];
        this.wechatLoginImage.setTag(null);
        this.qqLoginImage = (ImageView) bindings[9];
        this.qqLoginImage.setTag(null);
        this.registerText.setTag(null);
        this.privacyText.setTag(null);
        this.userAgreementText.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flags with 0x8 and schedules the first bind, which is also
        // the pass that installs the text watchers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x8 is the only bit that reinstalls the watchers. It also lies inside every other
            // mask (0xc, 0xd, 0xe), so a full invalidate re-reads everything.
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
        if (1 == variableId) {
            setViewModel((LoginViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(LoginViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 lies in masks 0xc, 0xd and 0xe, so a new view model re-reads all commands
            // and re-registers both fields. It does not reinstall the watchers, which need 0x8.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // These slot numbers must match the updateRegistration calls in executeBindings: 0
                // for password and 1 for account.
                return onChangeViewModelPassword((ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelAccount((ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelPassword(ObservableField<java.lang.String> ViewModelPassword, int fieldId) {
        switch (fieldId) {
            // Id 0 is the whole-value change raised by ObservableField.set. Bit 0x1 causes only
            // the password text to be re-read and re-set.
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelAccount(ObservableField<java.lang.String> ViewModelAccount, int fieldId) {
        switch (fieldId) {
            // Same as the password case: bit 0x2 causes only the account text to be re-read and
            // re-set.
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Snapshot and clear under the lock; if a watcher sets a field during binding, the new
            // bit waits for a later pass.
            mDirtyFlags = 0;
        }
        BindingCommand viewModelUserAgreementCommand = null;
        BindingCommand viewModelRegisterSmsCommand = null;
        BindingCommand viewModelPrivacyCommand = null;
        BindingCommand viewModelQqLoginCommand = null;
        BindingCommand viewModelWechatLoginCommand = null;
        java.lang.String viewModelPasswordGet = null;
        BindingCommand viewModelRetrievePwdCommand = null;
        BindingCommand viewModelLoginCommand = null;
        BindingCommand viewModelSmsLoginCommand = null;
        BindingCommand viewModelAnonymousLoginCommand = null;
        java.lang.String viewModelAccountGet = null;
        LoginViewModel viewModel = this.viewModel;

        // 0xf is the union of all four bits; the nested masks below decide which parts are
        // actually refreshed.
        if ((dirtyFlags & 0xfL) != 0) {

                // The commands depend only on the view model, so only bits 0x4 and 0x8 re-read
                // them; a null view model leaves all nine commands null.
                if ((dirtyFlags & 0xcL) != 0) {
                        if (viewModel != null) {
                            // read viewModel.retrievePwdCommand
                            viewModelRetrievePwdCommand = viewModel.retrievePwdCommand;
                            // read viewModel.userAgreementCommand
                            viewModelUserAgreementCommand = viewModel.userAgreementCommand;
                            // read viewModel.anonymousLoginCommand
                            viewModelAnonymousLoginCommand = viewModel.anonymousLoginCommand;
                            // read viewModel.registerSmsCommand
                            viewModelRegisterSmsCommand = viewModel.registerSmsCommand;
                            // read viewModel.privacyCommand
                            viewModelPrivacyCommand = viewModel.privacyCommand;
                            // read viewModel.qqLoginCommand
                            viewModelQqLoginCommand = viewModel.qqLoginCommand;
                            // read viewModel.wechatLoginCommand
                            viewModelWechatLoginCommand = viewModel.wechatLoginCommand;
                            // read viewModel.loginCommand
                            viewModelLoginCommand = viewModel.loginCommand;
                            // read viewModel.smsLoginCommand
                            viewModelSmsLoginCommand = viewModel.smsLoginCommand;
                        }
                }
                // 0xd is the password bit plus the view-model and invalidate bits.
                if ((dirtyFlags & 0xdL) != 0) {

                        // read viewModel.password
                        ObservableField<java.lang.String> viewModelPassword = null;
                        if (viewModel != null) {
                            // read viewModel.password
                            viewModelPassword = viewModel.password;
                        }
                        // This runs even with null, so slot 0 always tracks whichever password
                        // field the current view model holds.
                        updateRegistration(0, viewModelPassword);

                        if (viewModelPassword != null) {
                            // read viewModel.password.get()
                            viewModelPasswordGet = viewModelPassword.get();
                        }
                }
                // 0xe is the account bit plus the view-model and invalidate bits; registration
                // uses slot 1, following the password pattern.
                if ((dirtyFlags & 0xeL) != 0) {

                        // read viewModel.account
                        ObservableField<java.lang.String> viewModelAccount = null;
                        if (viewModel != null) {
                            // read viewModel.account
                            viewModelAccount = viewModel.account;
                        }
                        updateRegistration(1, viewModelAccount);

                        if (viewModelAccount != null) {
                            // read viewModel.account.get()
                            viewModelAccountGet = viewModelAccount.get();
                        }
                }
        }
        // Commands are reattached only when the view model changed or on a full invalidate; text
        // edits never touch them.
        if ((dirtyFlags & 0xcL) != 0) {

            ViewAdapter.onClickCommand(this.qqLoginImage, viewModelQqLoginCommand, false);
            ViewAdapter.onClickCommand(this.anonymousLoginImage, viewModelAnonymousLoginCommand, false);
            ViewAdapter.onClickCommand(this.wechatLoginImage, viewModelWechatLoginCommand, false);
            ViewAdapter.onClickCommand(this.loginButton, viewModelLoginCommand, false);
            ViewAdapter.onClickCommand(this.userAgreementText, viewModelUserAgreementCommand, false);
            ViewAdapter.onClickCommand(this.smsLoginImage, viewModelSmsLoginCommand, false);
            ViewAdapter.onClickCommand(this.registerText, viewModelRegisterSmsCommand, false);
            ViewAdapter.onClickCommand(this.retrievePwdText, viewModelRetrievePwdCommand, false);
            ViewAdapter.onClickCommand(this.privacyText, viewModelPrivacyCommand, false);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // The adapter skips setText when the text is unchanged. So when a watcher writes the
            // typed text into account and that triggers a rebind, the view is not rewritten and
            // the loop stops.
            TextViewBindingAdapter.setText(this.phoneEdit, viewModelAccountGet);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // The watchers are attached only on a full invalidate, which includes the first bind.
            // The before, on and after callbacks are null; only the attribute-changed listener is
            // passed.
            TextViewBindingAdapter.setTextWatcher(this.phoneEdit, null, null, null, phoneEditandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.passwordEdit, null, null, null, passwordEditandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // This mirrors the account case for passwordEdit under mask 0xd.
            TextViewBindingAdapter.setText(this.passwordEdit, viewModelPasswordGet);
        }
    }
    // Listener Stub Implementations
    private InverseBindingListener phoneEditandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.account.get()
            java.lang.String accountGet = TextViewBindingAdapter.getTextString(phoneEdit);
            // The current view text is stored only when both the view model and its account field
            // exist; otherwise the edit is dropped.
            final LoginViewModel viewModel = LoginBinding.this.viewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.account != null
            boolean viewModelAccountJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelAccountJavaLangObjectNull = (viewModel.account) != (null);
                if (viewModelAccountJavaLangObjectNull) {

                    // Setting the field notifies slot 1, which sets bit 0x2 and schedules a
                    // rebind. That rebind passes the same text back to phoneEdit, and for the view
                    // this changes nothing.
                    viewModel.account.set((accountGet));
                }
            }
        }
    };
    private InverseBindingListener passwordEditandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.password.get()
            java.lang.String passwordGet = TextViewBindingAdapter.getTextString(passwordEdit);
            // The same write-back happens for passwordEdit into viewModel.password; a null view
            // model or field drops the edit.
            final LoginViewModel viewModel = LoginBinding.this.viewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.password != null
            boolean viewModelPasswordJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelPasswordJavaLangObjectNull = (viewModel.password) != (null);
                if (viewModelPasswordJavaLangObjectNull) {

                    // This notification sets bit 0x1 and leads to a rebind of passwordEdit with
                    // the same text.
                    viewModel.password.set((passwordGet));
                }
            }
        }
    };
    /* flag mapping
        flag 0 (0x1L): viewModel.password
        flag 1 (0x2L): viewModel.account
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): invalidateAll
    flag mapping end*/
}
