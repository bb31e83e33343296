/*
 * Binds a CertificationViewModel to a root linear layout holding a hint text view, two edit texts
 * and a button, in both directions. A change to the model's certificationStatus, idCard or
 * realName field, or a new model, sets bits in dirtyFlags. requestRebind then leads to
 * executeBindings, which takes and clears those bits and refreshes only the views whose masks
 * match. Three inverse listeners, attached on a full invalidation, copy text from the views back
 * into the same fields. The model's submitClick command becomes the button's click handler.
 */
package com.melnenia.box.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.melnenia.box.viewmodel.personal.CertificationViewModel;

public class CertificationBinding extends CertificationBaseBinding {

    /**
     * Both are null: there are no included layouts and no views found only by id, so every entry
     * in the bindings array comes from a binding tag.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    private final android.widget.LinearLayout rootLayout;
    private final TextView hintText;
    /**
     * Runs after firstEditText's text changes and stores that text in viewModel.idCard; with no
     * model or a null field the text is dropped. The field change marks a setText back onto the
     * same view, and the adapter's setText leaves the view alone when the text already matches.
     */
    private androidx.databinding.InverseBindingListener idCardWatcher = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            String idCardInputstr = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(firstEditText);
            CertificationViewModel viewModel = CertificationBinding.this.viewModel;
            boolean viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                androidx.databinding.ObservableField<java.lang.String> viewModelIdCard = viewModel.idCard;

                boolean viewModelIdCardJavaLangObjectNull = (viewModelIdCard) != (null);
                if (viewModelIdCardJavaLangObjectNull) {





                    viewModelIdCard.set(idCardInputstr);
                }
            }
        }
    };
    /**
     * Same path as idCardWatcher, from secondEditText into viewModel.realName.
     */
    private androidx.databinding.InverseBindingListener realNameWatcher = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            String realNameInputstr = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(secondEditText);
            CertificationViewModel viewModel = CertificationBinding.this.viewModel;
            boolean viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                androidx.databinding.ObservableField<java.lang.String> viewModelRealName = viewModel.realName;

                boolean viewModelRealNameJavaLangObjectNull = (viewModelRealName) != (null);
                if (viewModelRealNameJavaLangObjectNull) {




                    viewModelRealName.set(realNameInputstr);
                }
            }
        }
    };
    /**
     * Same path for hintText, so text shown in the hint view, including the bound status text, is
     * copied back into viewModel.certificationStatus.
     */
    private androidx.databinding.InverseBindingListener certificationStatusWatcher = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            String certificationStatusstr = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(hintText);
            CertificationViewModel viewModel = CertificationBinding.this.viewModel;
            boolean viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                androidx.databinding.ObservableField<java.lang.String> viewModelCertificationStatus = viewModel.certificationStatus;

                boolean viewModelCertificationStatusJavaLangObjectNull = (viewModelCertificationStatus) != (null);
                if (viewModelCertificationStatusJavaLangObjectNull) {




                    viewModelCertificationStatus.set(certificationStatusstr);
                }
            }
        }
    };
    /**
     * Pending-update bits, laid out in the flag mapping at the end of the class; -1 sets every bit
     * at first, and the constructor's invalidateAll replaces it with 0x10. Every read and write
     * holds the instance lock.
     */
    private long dirtyFlags = -1;

    public CertificationBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    /**
     * Array slots: 0 is the root layout, 1 hintText, 2 secondEditText, 3 firstEditText and 4
     * firstButton. The 3 passed up matches the registration slots 0 to 2 used in executeBindings.
     * The last step, invalidateAll, schedules the first full bind.
     */
    private CertificationBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 3
            , (android.widget.Button) bindings[4]
            , (android.widget.EditText) bindings[3]
            , (android.widget.EditText) bindings[2]
            );
        this.firstButton.setTag(null);
        this.firstEditText.setTag(null);
        this.secondEditText.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.hintText = (TextView) bindings[1];
        this.hintText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Leaves only bit 0x10 pending. Every mask tested in executeBindings contains 0x10, so the
     * next pass re-reads all fields and the command, and 0x10 is the only bit that attaches the
     * three text watchers.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x10L;
        }
        requestRebind();
    }

    /**
     * There are no included bindings, so any set bit is the only sign of work still to do.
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
     * Variable id 1 is the only id this layout accepts, and it goes to setViewModel; any other id
     * changes nothing and returns false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (1 == variableId) {
            setViewModel((CertificationViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x8 is part of masks 0x19, 0x1a, 0x18 and 0x1c, so the next pass reads every field and
     * submitClick from the new model and moves each registration onto its fields. A null model
     * binds null text and a null command.
     */
    public void setViewModel(@Nullable CertificationViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    /**
     * localFieldId is the slot given to updateRegistration: 0 is certificationStatus, 1 is idCard
     * and 2 is realName. A true result asks for a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onCertificationStatusChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onIdCardChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onRealNameChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0, the whole-value notice an ObservableField sends on set, marks bit 0x1; any
     * other id returns false.
     */
    private boolean onCertificationStatusChanged(androidx.databinding.ObservableField<java.lang.String> viewModelCertificationStatus, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule as the status handler, marking bit 0x2 for idCard.
     */
    private boolean onIdCardChanged(androidx.databinding.ObservableField<java.lang.String> viewModelIdCard, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule, marking bit 0x4 for realName.
     */
    private boolean onRealNameChanged(androidx.databinding.ObservableField<java.lang.String> viewModelRealName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Copies and zeroes the pending bits in one locked step, so a change raised while views are
     * being written sets fresh bits for another pass. Example: bits 0x2 after only idCard changes;
     * 0x1a & 0x2 is nonzero while 0x19, 0x18 and 0x1c give zero, so only firstEditText gets new
     * text.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String viewModelCertificationStatusGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelIdCard = null;
        java.lang.String viewModelIdCardGet = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelSubmitClick = null;
        java.lang.String viewModelRealNameGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelCertificationStatus = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelRealName = null;
        CertificationViewModel viewModel = this.viewModel;

        if ((dirtyFlags & 0x1fL) != 0) {



            if ((dirtyFlags & 0x19L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.certificationStatus
                        viewModelCertificationStatus = viewModel.certificationStatus;
                    }
                    // This also runs with a null field, which takes slot 0 off a previous model's
                    // field so that field can no longer mark bits.
                    updateRegistration(0, viewModelCertificationStatus);


                    if (viewModelCertificationStatus != null) {
                        // read viewModel.certificationStatus.get()
                        viewModelCertificationStatusGet = viewModelCertificationStatus.get();
                    }
            }
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.idCard
                        viewModelIdCard = viewModel.idCard;
                    }
                    updateRegistration(1, viewModelIdCard);


                    if (viewModelIdCard != null) {
                        // read viewModel.idCard.get()
                        viewModelIdCardGet = viewModelIdCard.get();
                    }
            }
            // The command is a plain member, not an observable, so only bits 0x10 or 0x8 refresh
            // it.
            if ((dirtyFlags & 0x18L) != 0) {



                    if (viewModel != null) {
                        // read viewModel.submitClick
                        viewModelSubmitClick = viewModel.submitClick;
                    }
            }
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.realName
                        viewModelRealName = viewModel.realName;
                    }
                    updateRegistration(2, viewModelRealName);


                    if (viewModelRealName != null) {
                        // read viewModel.realName.get()
                        viewModelRealNameGet = viewModelRealName.get();
                    }
            }
        }
        if ((dirtyFlags & 0x18L) != 0) {

            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.firstButton, viewModelSubmitClick, false);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.firstEditText, viewModelIdCardGet);
        }
        // The watchers need no re-attaching when the model changes, because each one reads
        // this.viewModel at the moment it fires.
        if ((dirtyFlags & 0x10L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.firstEditText, null, null, null, idCardWatcher);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.secondEditText, null, null, null, realNameWatcher);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.hintText, null, null, null, certificationStatusWatcher);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.secondEditText, viewModelRealNameGet);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.hintText, viewModelCertificationStatusGet);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.certificationStatus
        flag 1 (0x2L): viewModel.idCard
        flag 2 (0x4L): viewModel.realName
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): invalidate all
    flag mapping end*/
}
