/*
 * Shows the user name and nickname from a PersonalInfoViewModel's observable userInfo, and wires
 * the settings row's click to the view model's changePasswordCommand. Both a new view model and a
 * change to userInfo's value set dirty bits and request a rebind. The framework then calls
 * executeBindings, which takes and clears the bits under the lock, reads the view model again,
 * moves the observer registration to the current userInfo field, and writes only to the views the
 * set bits cover.
 */
package com.melnenia.box.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.melnenia.box.R;
import com.melnenia.box.bean.personal.UserInfo;
import com.melnenia.box.viewmodel.personal.PersonalInfoViewModel;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Binding for the personal info layout; dirty bits are 0x1 userInfo value changed, 0x2 viewModel
 * replaced, 0x4 full invalidate set by invalidateAll.
 */
public class PersonalInfoBinding extends PersonalInfoBaseBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    private final LinearLayout rootLayout;
    /**
     * Starting at -1L sets every bit, so the first pass runs every branch whatever the view model
     * holds.
     */
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.left_iv, 4);
        sViewsWithIds.put(R.id.avatar_iv, 5);
        sViewsWithIds.put(R.id.right_iv, 6);
        // mapBindings fills 8 slots: 0 is the root, 1 to 3 are views tagged in the layout, and 4
        // to 7 come from these ids.
        sViewsWithIds.put(R.id.avatar_tv, 7);
    }

    public PersonalInfoBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {

        boolean variableSet = true;
        // Id 1 is the same property id that setViewModel passes to notifyPropertyChanged.
        if (1 == variableId) {
            setViewModel((PersonalInfoViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are copied and cleared under the lock, so a change that lands during the
            // pass sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String androidStringJavaLangStringViewModelUserInfoUserNickname = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelNicknameOnClickCommand = null;
        String viewModelUserInfoUserName = null;
        PersonalInfoViewModel viewModel = this.viewModel;
        ObservableField<com.melnenia.box.bean.personal.UserInfo> viewModelUserInfo = null;
        UserInfo viewModelUserInfoGet = null;

        if ((dirtyFlags & 0x7L) != 0) {

                // The command is read again only when the view model changed or everything was
                // invalidated. For example, flags 0x1 (only userInfo's value changed) pass the 0x7
                // test but fail 0x6, so the text is refreshed and the click wiring is left as it
                // was.
                if ((dirtyFlags & 0x6L) != 0 && viewModel != null) {
                    // read viewModel.changePasswordCommand
                    viewModelNicknameOnClickCommand = viewModel.changePasswordCommand;
                }

                if (viewModel != null) {
                    // read viewModel.userInfo
                    viewModelUserInfo = viewModel.userInfo;
                }

                // Registering on every pass keeps the listener on whichever userInfo field the
                // current view model holds; its changes come back to onFieldChange as local field
                // 0.
                updateRegistration(0, viewModelUserInfo);

                if (viewModelUserInfo != null) {
                    // read viewModel.userInfo.get()
                    viewModelUserInfoGet = viewModelUserInfo.get();
                }


                // With no view model or no user info, both strings stay null and the two text
                // views are cleared.
                if (viewModelUserInfoGet != null) {
                    // read viewModel.userInfo_get_user_name
                    viewModelUserInfoUserName = viewModelUserInfoGet.getUser_name();
                    // read viewModel.userInfo_get_user_nickname
                    androidStringJavaLangStringViewModelUserInfoUserNickname = viewModelUserInfoGet.getUser_nickname();
                }


        }
        if ((dirtyFlags & 0x6L) != 0) {
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.settingsLayout, viewModelNicknameOnClickCommand, false);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            TextViewBindingAdapter.setText(this.nameText, viewModelUserInfoUserName);
            TextViewBindingAdapter.setText(this.subtitleText, androidStringJavaLangStringViewModelUserInfoUserNickname);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 4 instead of OR-ing still covers both masks, because 0x4 is inside 0x7 and
            // inside 0x6.
            mDirtyFlags = 4L;
        }
        requestRebind();
    }

    private PersonalInfoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (CircleImageView) bindings[5]
                , (RelativeLayout) bindings[7]
                , (RelativeLayout) bindings[4]
                , (RelativeLayout) bindings[6]
                , (RelativeLayout) bindings[3]
                , (TextView) bindings[2]
                , (TextView) bindings[1]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.settingsLayout.setTag(null);
        this.nameText.setTag(null);
        this.subtitleText.setTag(null);
        setRootTag(root);
        // initialize invalidate all
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0: {
                // Local field 0 is the userInfo registration made in executeBindings; no other
                // slot is registered, so every other id returns false.
                return onChangeUserInfo((ObservableField<com.melnenia.box.bean.personal.UserInfo>) object, fieldId);
            }
        }
        return false;
    }

    private boolean onChangeUserInfo(ObservableField<UserInfo> viewModelUserInfo, int fieldId) {
        switch (fieldId) {
            // ObservableField reports a new value with field id 0. Returning true tells the
            // framework to schedule a rebind.
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    public void setViewModel(PersonalInfoViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        // The property is announced before the rebind so that bindings observing this one see the
        // new view model.
        notifyPropertyChanged(1);
        super.requestRebind();
    }
}
