/*
 * Binds a personal-center layout to a PersonalCenterViewModel. Ten clickable areas get the view
 * model's commands as click handlers. The coin, gift and point counts, the nickname and a UID
 * label come from the observable userInfoObservable, and the version text is bound both ways to
 * versionName. Two observables are watched, versionName in local field slot 0 and
 * userInfoObservable in slot 1; their change callbacks, setViewModel and invalidateAll each set a
 * dirty bit and request a rebind. executeBindings takes and clears the bits, reads only the groups
 * those bits cover and pushes the results to views, while versionTextAttrChanged carries edits
 * back into versionName.
 */
package com.melnenia.box.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.melnenia.box.bean.personal.UserInfo;
import com.melnenia.box.viewmodel.personal.PersonalCenterViewModel;

import de.hdodenhof.circleimageview.CircleImageView;

import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter;

public class PersonalCenterBinding extends PersonalCenterBindingBase  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private final LinearLayout rootLayout;
    private final RelativeLayout headerLayout;
    private final RelativeLayout signInLayout;
    private final RelativeLayout bindPhoneLayout;
    private final RelativeLayout contactLayout;
    private final RelativeLayout certificationLayout;
    private final RelativeLayout settingsLayout;
    private final TextView versionText;
    private final LinearLayout coinLayout;
    private final LinearLayout pointLayout;

    /**
     * Two-way path: user edits in versionText are written back into viewModel.versionName. If the
     * view model or the field is null, nothing is written.
     */
    private androidx.databinding.InverseBindingListener versionTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {

            // Reads the text as it stands after the edit that fired this listener; the view model
            // is looked up afresh each time, so the listener never needs rebinding when the view
            // model changes.
            String nameCopyName = TextViewBindingAdapter.getTextString(versionText);

            PersonalCenterViewModel viewModel = PersonalCenterBinding.this.viewModel;

            boolean viewModelNameJavaLangObjectNull = false;
            boolean viewModelNameJavaLangObjectAndroidDatabindingObservableFieldStringNull = false;
            viewModelNameJavaLangObjectNull = (viewModel) != (null);
            if (viewModelNameJavaLangObjectNull) {

                ObservableField<java.lang.String> versionNameget = viewModel.versionName;

                viewModelNameJavaLangObjectAndroidDatabindingObservableFieldStringNull = (versionNameget) != (null);
                if (viewModelNameJavaLangObjectAndroidDatabindingObservableFieldStringNull) {
                    // Setting the field notifies its listeners, which reaches onFieldChange
                    // through slot 0 and sets bit 0x1; the following setText finds the same text
                    // and leaves the view alone, so the edit does not loop.
                    versionNameget.set(nameCopyName);
                }
            }
        }
    };
    /**
     * Dirty bits: 0x1 versionName changed, 0x2 userInfoObservable changed, 0x4 view model
     * replaced, 0x8 full invalidate; 0x10 and 0x20 are set only inside executeBindings to choose
     * the UID text for a non-zero or a zero user id.
     */
    private long dirtyFlags = 0xffffffffffffffffL;

    static {
        // Each entry maps a view id to a bindings slot from 17 to 32; slots 0 to 16 hold views
        // found through their layout tags.
        sViewsWithIds.put(2131296593, 17);
        sViewsWithIds.put(2131297006, 18);
        sViewsWithIds.put(2131296386, 19);
        sViewsWithIds.put(2131296576, 20);
        sViewsWithIds.put(2131296545, 21);
        sViewsWithIds.put(2131297012, 22);
        sViewsWithIds.put(2131296547, 23);
        sViewsWithIds.put(2131296998, 24);
        sViewsWithIds.put(2131296542, 25);
        sViewsWithIds.put(2131296997, 26);
        sViewsWithIds.put(2131296543, 27);
        sViewsWithIds.put(2131297010, 28);
        sViewsWithIds.put(2131296541, 29);
        sViewsWithIds.put(2131296996, 30);
        sViewsWithIds.put(2131296544, 31);
        sViewsWithIds.put(2131297011, 32);
    }

    public PersonalCenterBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 33 slots, indices 0 to 32, matching the highest slot in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 33, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so a change arriving mid-pass sets new bits and
        // triggers another pass.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // These defaults stay when the view model or observable is null, so the views then get
        // null text, "0" counts or null commands.
        java.lang.String javaLangStringValueOfUserInfoUser_gift = null;
        java.lang.String UIDUIDUserInfoUser_id = null;
        PersonalCenterViewModel viewModel = this.viewModel;
        java.lang.String javaLangStringValueOfUserInfoUser_coin = null;
        java.lang.String javaLangStringValueOfUserInfoUser_point = null;
        java.lang.String versionNameAndroidDatabindingObservableFieldStringget = null;
        java.lang.String userInfoUser_nickname = null;
        java.lang.String userIdText = null;
        ObservableField<UserInfo> viewModelUserInfoObservableField = null;
        BindingCommand viewModelOnPersonalInfoClick = null;
        BindingCommand viewModelOnUserInfoClick = null;
        BindingCommand viewModelOnBindClick = null;
        BindingCommand viewModelOnCoinDetailClick = null;
        ObservableField<java.lang.String> viewModelVersionName = null;
        BindingCommand viewModelOnEmptyClick = null;
        BindingCommand viewModelOnSettingClick = null;
        BindingCommand viewModelOnGiftClick = null;
        BindingCommand viewModelOnIntegralDetailClick = null;
        BindingCommand viewModelOnCertificationClick = null;
        BindingCommand viewModelOnCustomerServiceClick = null;
        UserInfo viewModelUserInfoObservableFieldGet = null;
        boolean userIdIsZero = false;
        int userInfoUser_gift = 0;
        int userInfoUser_coin = 0;
        int userInfoUser_point = 0;
        int userInfoUser_id = 0;
        // 0xf is any of the four input bits; the derived bits 0x10 and 0x20 are not set yet at
        // this point.
        if ((dirtyFlags & 0xfL) != 0) {
            // 0xc means the view model was replaced or everything was invalidated; commands are
            // plain fields, not observables, so only these two bits refresh them.
            if ((dirtyFlags & 0xcL) != 0) {
                if (viewModel != null) {
                    viewModelOnPersonalInfoClick = viewModel.onPersonalInfoClick;
                }
                if (viewModel != null) {
                    viewModelOnUserInfoClick = viewModel.onUserInfoClick;
                }
                if (viewModel != null) {
                    viewModelOnBindClick = viewModel.onBindClick;
                }
                if (viewModel != null) {
                    viewModelOnCoinDetailClick = viewModel.onCoinDetailClick;
                }
                if (viewModel != null) {
                    viewModelOnEmptyClick = viewModel.onEmptyClick;
                }
                if (viewModel != null) {
                    viewModelOnSettingClick = viewModel.onSettingClick;
                }
                if (viewModel != null) {
                    viewModelOnGiftClick = viewModel.onGiftClick;
                }
                if (viewModel != null) {
                    viewModelOnIntegralDetailClick = viewModel.onIntegralDetailClick;
                }
                if (viewModel != null) {
                    viewModelOnCertificationClick = viewModel.onCertificationClick;
                }
                if (viewModel != null) {
                    viewModelOnCustomerServiceClick = viewModel.onCustomerServiceClick;
                }
            }
            // 0xd means versionName changed, a new view model was set, or everything was
            // invalidated.
            if ((dirtyFlags & 0xdL) != 0) {
                if (viewModel != null) {
                    viewModelVersionName = viewModel.versionName;
                }
                // Ties slot 0 to whichever versionName field is current, so a later set on it
                // calls onFieldChange with localFieldId 0.
                updateRegistration(0, viewModelVersionName);

                if (viewModelVersionName != null) {
                    versionNameAndroidDatabindingObservableFieldStringget = viewModelVersionName.get();
                }
            }
            // 0xe means userInfoObservable changed, a new view model was set, or everything was
            // invalidated.
            if ((dirtyFlags & 0xeL) != 0) {
                if (viewModel != null) {
                    viewModelUserInfoObservableField = viewModel.userInfoObservable;
                }
                // Ties slot 1 to the current userInfoObservable, so replacing the UserInfo reaches
                // onFieldChange with localFieldId 1.
                updateRegistration(1, viewModelUserInfoObservableField);

                if (viewModelUserInfoObservableField != null) {
                    viewModelUserInfoObservableFieldGet = viewModelUserInfoObservableField.get();
                }

                // With no UserInfo the counts stay 0 and the nickname null, so the views show "0"
                // and no nickname.
                if (viewModelUserInfoObservableFieldGet != null) {
                    userInfoUser_gift = viewModelUserInfoObservableFieldGet.getUser_gift();
                    userInfoUser_coin = viewModelUserInfoObservableFieldGet.getUser_coin();
                    userInfoUser_point = viewModelUserInfoObservableFieldGet.getUser_point();
                    userInfoUser_id = viewModelUserInfoObservableFieldGet.getUser_id();
                    userInfoUser_nickname = viewModelUserInfoObservableFieldGet.getUser_nickname();
                }
                // String.valueOf on an int never gives null; a coin count of 250, for example,
                // becomes "250".
                javaLangStringValueOfUserInfoUser_gift = String.valueOf(userInfoUser_gift);
                javaLangStringValueOfUserInfoUser_coin = String.valueOf(userInfoUser_coin);
                javaLangStringValueOfUserInfoUser_point = String.valueOf(userInfoUser_point);
                userIdIsZero = userInfoUser_id == 0;
                if ((dirtyFlags & 0xeL) != 0) {
                    // Adds a derived bit to the local copy only: 0x20 for user id 0, 0x10
                    // otherwise, so the UID string is built only when it will be shown.
                    dirtyFlags |= userIdIsZero ? 0x20L : 0x10L;
                }
            }
        }
        // Set only for a non-zero id; an id of 1024, for example, gives "UID:1024".
        if ((dirtyFlags & 0x10L) != 0) {
            UIDUIDUserInfoUser_id = "UID:" + userInfoUser_id;
        }
        // userIdIsZero is only computed under the same 0xe mask, so the choice is made only when
        // it is current.
        if ((dirtyFlags & 0xeL) != 0) {
            // a user id of 0 shows no UID text
            userIdText = userIdIsZero ? "" : UIDUIDUserInfoUser_id;
        }
        // The ViewAdapter.onClickCommand calls bind each layout to its view model command. Passing null commands after
        // the view model is cleared is what unbinds them.
        if ((dirtyFlags & 0xcL) != 0) {
            ViewAdapter.onClickCommand(this.signInPointsLayout, viewModelOnEmptyClick, false);
            ViewAdapter.onClickCommand(this.giftLayout, viewModelOnGiftClick, false);
            ViewAdapter.onClickCommand(this.headerLayout, viewModelOnPersonalInfoClick, false);
            ViewAdapter.onClickCommand(this.signInLayout, viewModelOnUserInfoClick, false);
            ViewAdapter.onClickCommand(this.bindPhoneLayout, viewModelOnBindClick, false);
            ViewAdapter.onClickCommand(this.contactLayout, viewModelOnCustomerServiceClick, false);
            ViewAdapter.onClickCommand(this.certificationLayout, viewModelOnCertificationClick, false);
            ViewAdapter.onClickCommand(this.settingsLayout, viewModelOnSettingClick, false);
            ViewAdapter.onClickCommand(this.coinLayout, viewModelOnCoinDetailClick, false);
            ViewAdapter.onClickCommand(this.pointLayout, viewModelOnIntegralDetailClick, false);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // Refreshed under 0xd, the same bits that re-read versionName.
            TextViewBindingAdapter.setText(this.versionText, versionNameAndroidDatabindingObservableFieldStringget);
        }
        // Only a full invalidate installs the watcher, so it is attached once at construction and
        // not again on view model changes.
        if ((dirtyFlags & 0x8L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.versionText, null, null, null, versionTextAttrChanged);
        }
        // All five texts come from the same UserInfo snapshot, so they are refreshed together
        // under 0xe.
        if ((dirtyFlags & 0xeL) != 0) {
            TextViewBindingAdapter.setText(this.coinText, javaLangStringValueOfUserInfoUser_coin);
            TextViewBindingAdapter.setText(this.giftText, javaLangStringValueOfUserInfoUser_gift);
            TextViewBindingAdapter.setText(this.pointText, javaLangStringValueOfUserInfoUser_point);
            TextViewBindingAdapter.setText(this.uidText, userIdText);
            TextViewBindingAdapter.setText(this.nicknameText, userInfoUser_nickname);
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return dirtyFlags != 0;
        }
    }
    /**
     * 0x8 alone is enough because each mask (0xc, 0xd and 0xe) includes it, and it is also the
     * only bit that installs the text watcher.
     */
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    private PersonalCenterBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 2 matches slots 0 and 1, which updateRegistration and
        // onFieldChange use.
        super(bindingComponent, root, 2
                , (CircleImageView) bindings[19]
                , (android.widget.ImageView) bindings[29]
                , (android.widget.ImageView) bindings[25]
                , (android.widget.ImageView) bindings[27]
                , (android.widget.ImageView) bindings[31]
                , (android.widget.ImageView) bindings[21]
                , (android.widget.ImageView) bindings[23]
                , (android.widget.LinearLayout) bindings[20]
                , (android.widget.RelativeLayout) bindings[11]
                , (android.widget.RelativeLayout) bindings[17]
                , (android.widget.LinearLayout) bindings[8]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[9]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[2]
                , (android.view.View) bindings[30]
                , (android.view.View) bindings[26]
                , (android.view.View) bindings[24]
                , (android.view.View) bindings[18]
                , (android.view.View) bindings[28]
                , (android.view.View) bindings[32]
                , (android.view.View) bindings[22]
        );
        // Clears the tags mapBindings used to find the tagged views, for the inherited fields and
        // the private ones alike.
        this.signInPointsLayout.setTag(null);
        this.giftLayout.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.headerLayout = (android.widget.RelativeLayout) bindings[1];
        this.headerLayout.setTag(null);
        this.signInLayout = (android.widget.RelativeLayout) bindings[10];
        this.signInLayout.setTag(null);
        this.bindPhoneLayout = (android.widget.RelativeLayout) bindings[12];
        this.bindPhoneLayout.setTag(null);
        this.contactLayout = (android.widget.RelativeLayout) bindings[13];
        this.contactLayout.setTag(null);
        this.certificationLayout = (android.widget.RelativeLayout) bindings[14];
        this.certificationLayout.setTag(null);
        this.settingsLayout = (android.widget.RelativeLayout) bindings[15];
        this.settingsLayout.setTag(null);
        this.versionText = (android.widget.TextView) bindings[16];
        this.versionText.setTag(null);
        this.coinLayout = (android.widget.LinearLayout) bindings[4];
        this.coinLayout.setTag(null);
        this.pointLayout = (android.widget.LinearLayout) bindings[6];
        this.pointLayout.setTag(null);
        this.coinText.setTag(null);
        this.giftText.setTag(null);
        this.pointText.setTag(null);
        this.uidText.setTag(null);
        this.nicknameText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 1 is accepted; other ids return false, while a value of the wrong type
        // throws ClassCastException.
        if (1 == variableId) {
            setViewModel((com.melnenia.box.viewmodel.personal.PersonalCenterViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(PersonalCenterViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // 0x4 falls under 0xc, 0xd and 0xe, so the next pass re-reads commands, version text
            // and user info from the new model.
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId matches the slot given to updateRegistration: 0 for versionName, 1 for
        // userInfoObservable. Returning true tells the base class to schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelVersionName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelUserInfoObservableField((androidx.databinding.ObservableField<com.melnenia.box.bean.personal.UserInfo>) object, fieldId);
        }
        return false;
    }
    /**
     * Marks only 0x1, so the next pass refreshes the version text without re-reading commands or
     * user info.
     */
    private boolean onChangeViewModelVersionName(androidx.databinding.ObservableField<java.lang.String> ViewModelVersionName, int fieldId) {
        // field id 0 stands for a change of the whole value
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks only 0x2, which refreshes the coin, gift, point, UID and nickname texts.
     */
    private boolean onChangeViewModelUserInfoObservableField(androidx.databinding.ObservableField<com.melnenia.box.bean.personal.UserInfo> ViewModelUserInfoObservableField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
}
