/*
 * Two-way binding between a RetrieveViewModel and a form inside a root linear layout: four edit
 * texts, a submit button and a clickable hint text. A change to the model's account, code,
 * password or confirmPassword field, or a new model, sets bits in dirtyFlags. The next
 * executeBindings takes those bits and updates only the views whose masks match. Four inverse
 * listeners, attached on a full invalidation, copy each edit text's contents back into its field.
 * The model's submitClick and hintClick commands become the click handlers of the button and the
 * hint.
 */
package com.melnenia.box.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.melnenia.box.R;
import com.melnenia.box.viewmodel.personal.RetrieveViewModel;

public class RetrieveBinding extends RetrieveBindingBase {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps R.id.textView to slot 7, so mapBindings also captures that view by its id. It has no
     * binding expression and is handed to the base constructor's last parameter.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.textView, 7);
    }
    // views
    private final android.widget.LinearLayout rootLayout;
    /**
     * Fires after accountInput's text changes and stores it in viewModel.account. It reads the
     * current model when it runs, so it follows a model set later; with no model or a null field
     * the text is dropped. The field change then schedules setText on the same view, which the
     * adapter skips when the text already matches.
     */
    private androidx.databinding.InverseBindingListener accountWatcher = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            String accountInputstr = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(accountInput);
            RetrieveViewModel viewModel = RetrieveBinding.this.viewModel;
            boolean viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                androidx.databinding.ObservableField<java.lang.String> viewModelAccount = viewModel.account;

                boolean viewModelAccountJavaLangObjectNull = (viewModelAccount) != (null);
                if (viewModelAccountJavaLangObjectNull) {




                    viewModelAccount.set(accountInputstr);
                }
            }
        }
    };
    /**
     * Same path, from codeInput into viewModel.code.
     */
    private androidx.databinding.InverseBindingListener codeWatcher = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            String codeInputstr = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(codeInput);
            RetrieveViewModel viewModel = RetrieveBinding.this.viewModel;
            boolean viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                androidx.databinding.ObservableField<java.lang.String> viewModelCode = viewModel.code;

                boolean viewModelCodeJavaLangObjectNull = (viewModelCode) != (null);
                if (viewModelCodeJavaLangObjectNull) {





                    viewModelCode.set(codeInputstr);
                }
            }
        }
    };
    /**
     * Same path, from passwordInput into viewModel.password.
     */
    private androidx.databinding.InverseBindingListener passwordWatcher = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            String passwordInputstr = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(passwordInput);
            RetrieveViewModel viewModel = RetrieveBinding.this.viewModel;
            boolean viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                androidx.databinding.ObservableField<java.lang.String> viewModelPassword = viewModel.password;

                boolean viewModelPasswordJavaLangObjectNull = (viewModelPassword) != (null);
                if (viewModelPasswordJavaLangObjectNull) {




                    viewModelPassword.set(passwordInputstr);
                }
            }
        }
    };
    /**
     * Same path, from confirmPasswordInput into viewModel.confirmPassword.
     */
    private androidx.databinding.InverseBindingListener confirmWatcher = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            String confirmInputstr = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(confirmPasswordInput);
            RetrieveViewModel viewModel = RetrieveBinding.this.viewModel;
            boolean viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                androidx.databinding.ObservableField<java.lang.String> viewModelConfirmPassword = viewModel.confirmPassword;

                boolean viewModelConfirmPasswordJavaLangObjectNull = (viewModelConfirmPassword) != (null);
                if (viewModelConfirmPasswordJavaLangObjectNull) {




                    viewModelConfirmPassword.set(confirmInputstr);
                }
            }
        }
    };
    /**
     * Pending-update bits per the flag mapping at the end of the class; -1 at first, then replaced
     * by 0x20 in the constructor's invalidateAll. Every access holds the instance lock.
     */
    private long dirtyFlags = -1;

    public RetrieveBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects eight views: the seven found through binding tags, plus the
        // id-mapped view in slot 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    /**
     * Array slots: 0 is the root layout, 1 confirmPasswordInput, 2 hintText, 3 codeInput, 4
     * passwordInput, 5 accountInput, 6 submitButton and 7 the id-only text view. The 4 passed up
     * matches registration slots 0 to 3 in executeBindings, and the last step, invalidateAll,
     * schedules the first full bind.
     */
    private RetrieveBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 4
            , (android.widget.Button) bindings[6]
            , (android.widget.EditText) bindings[5]
            , (android.widget.EditText) bindings[3]
            , (android.widget.EditText) bindings[4]
            , (android.widget.EditText) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[7]
            );
        this.submitButton.setTag(null);
        this.accountInput.setTag(null);
        this.codeInput.setTag(null);
        this.passwordInput.setTag(null);
        this.confirmPasswordInput.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.hintText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Leaves only bit 0x20 pending. Every mask below includes it, so the next pass refreshes all
     * four fields and both commands, and 0x20 is the only bit that attaches the four text
     * watchers.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x20L;
        }
        requestRebind();
    }

    /**
     * There are no included bindings to check, so any pending bit alone means work remains.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only variable id 1 is accepted, and it goes to setViewModel; any other id changes nothing
     * and returns false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (1 == variableId) {
            setViewModel((RetrieveViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x10 is part of masks 0x31, 0x32, 0x30, 0x34 and 0x38. The next pass therefore reads
     * every field and both commands from the new model and moves all four registrations onto its
     * fields. The watchers stay attached from the earlier full pass. A null model binds null text
     * and null commands.
     */
    public void setViewModel(@Nullable RetrieveViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    /**
     * Dispatches by registration slot: 0 is confirmPassword, 1 code, 2 account and 3 password. A
     * true result requests a rebind, and an unknown slot returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onConfirmPasswordChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onCodeChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onAccountChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onPasswordChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Reacts only to fieldId 0, the whole-value notice an ObservableField sends on set, by marking
     * bit 0x1.
     */
    private boolean onConfirmPasswordChanged(androidx.databinding.ObservableField<java.lang.String> viewModelConfirmPassword, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * As above, marking bit 0x2 for code.
     */
    private boolean onCodeChanged(androidx.databinding.ObservableField<java.lang.String> viewModelCode, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * As above, marking bit 0x4 for account.
     */
    private boolean onAccountChanged(androidx.databinding.ObservableField<java.lang.String> viewModelAccount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * As above, marking bit 0x8 for password.
     */
    private boolean onPasswordChanged(androidx.databinding.ObservableField<java.lang.String> viewModelPassword, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String viewModelPasswordGet = null;
        java.lang.String viewModelAccountGet = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelHintClick = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelAccount = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelSubmitClick = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelPassword = null;
        java.lang.String viewModelConfirmPasswordGet = null;
        java.lang.String viewModelCodeGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelConfirmPassword = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelCode = null;
        RetrieveViewModel viewModel = this.viewModel;

        // 0x3f covers all six bits; with nothing pending, no model member is read.
        if ((dirtyFlags & 0x3fL) != 0) {


            if ((dirtyFlags & 0x31L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.confirmPassword
                        viewModelConfirmPassword = viewModel.confirmPassword;
                    }
                    // This also runs with a null field, which drops any listener on a previous
                    // model's field, so that field cannot mark slot 0 after the model is replaced.
                    updateRegistration(0, viewModelConfirmPassword);


                    if (viewModelConfirmPassword != null) {
                        // read viewModel.confirmPassword.get()
                        viewModelConfirmPasswordGet = viewModelConfirmPassword.get();
                    }
            }
            if ((dirtyFlags & 0x32L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.code
                        viewModelCode = viewModel.code;
                    }
                    updateRegistration(1, viewModelCode);


                    if (viewModelCode != null) {
                        // read viewModel.code.get()
                        viewModelCodeGet = viewModelCode.get();
                    }
            }
            // The commands are plain members, not observables, so only a new model (0x10) or a
            // full invalidation (0x20) refreshes them.
            if ((dirtyFlags & 0x30L) != 0) {



                    if (viewModel != null) {
                        // read viewModel.hintClick
                        viewModelHintClick = viewModel.hintClick;
                        // read viewModel.submitClick
                        viewModelSubmitClick = viewModel.submitClick;
                    }
            }
            if ((dirtyFlags & 0x34L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.account
                        viewModelAccount = viewModel.account;
                    }
                    updateRegistration(2, viewModelAccount);


                    if (viewModelAccount != null) {
                        // read viewModel.account.get()
                        viewModelAccountGet = viewModelAccount.get();
                    }
            }
            if ((dirtyFlags & 0x38L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.password
                        viewModelPassword = viewModel.password;
                    }
                    updateRegistration(3, viewModelPassword);


                    if (viewModelPassword != null) {
                        // read viewModel.password.get()
                        viewModelPasswordGet = viewModelPassword.get();
                    }
            }
        }
        // hintText is bound as a click target for hintClick here, not as a text source; it gets no
        // watcher below.
        if ((dirtyFlags & 0x30L) != 0) {

            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.submitButton, viewModelSubmitClick, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.hintText, viewModelHintClick, false);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.accountInput, viewModelAccountGet);
        }
        // The watchers need no re-attaching on a model swap, because each one looks up
        // this.viewModel when it fires.
        if ((dirtyFlags & 0x20L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.accountInput, null, null, null, accountWatcher);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.codeInput, null, null, null, codeWatcher);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.passwordInput, null, null, null, passwordWatcher);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.confirmPasswordInput, null, null, null, confirmWatcher);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.codeInput, viewModelCodeGet);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.passwordInput, viewModelPasswordGet);
        }
        // Mask 0x31 joins confirmPassword's own bit with the model bit and the full-invalidation
        // bit, so any of the three rewrites this field.
        if ((dirtyFlags & 0x31L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.confirmPasswordInput, viewModelConfirmPasswordGet);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.confirmPassword
        flag 1 (0x2L): viewModel.code
        flag 2 (0x4L): viewModel.account
        flag 3 (0x8L): viewModel.password
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): invalidate all
    flag mapping end*/
}
