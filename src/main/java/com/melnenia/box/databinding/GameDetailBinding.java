/*
 * Fills the game detail screen from GameDetailViewModel. Three text views take their values from
 * the game info held in the observable gameDataField, and the button gets openGameCommand as its
 * click handler. The field is registered as local observable 0, so a change to it dirties only the
 * text bindings, while a new view model or a full invalidate dirties everything. executeBindings
 * snapshots and clears the flags under the lock, walks a null-guarded chain from view model to
 * game info, and touches only the views whose dependency bits are set.
 */
package com.melnenia.box.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.melnenia.box.bean.game.GameDetailBean;
import com.melnenia.box.bean.game.GameInfoBean;
import com.melnenia.box.viewmodel.game.GameDetailViewModel;

import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter;

/**
 * Binds game name, launch time and a status line from viewModel.gameDataField, plus the
 * open-game command on the button.
 */
public class GameDetailBinding extends GameDetailBaseBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Four id-carrying views go into slots 5 to 8. Together with the bound views in slots 0 to
        // 4, that makes the 9-slot array requested below.
        sViewsWithIds.put(2131296721, 5);
        sViewsWithIds.put(2131296549, 6);
        sViewsWithIds.put(2131296827, 7);
        sViewsWithIds.put(2131297007, 8);
    }
    // views
    private final LinearLayout rootLayout;

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public GameDetailBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private GameDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves the single observable slot used by
        // updateRegistration(0, ...). Slot 4 is the button, slots 1 to 3 the text views, and slots
        // 5 to 8 the id-mapped views.
        super(bindingComponent, root, 1
            , (Button) bindings[4]
            , (ImageView) bindings[6]
            , (RelativeLayout) bindings[5]
            , (TabLayout) bindings[7]
            , (TextView) bindings[3]
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            , (ViewPager) bindings[8]
            );
        this.button.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.onTimeText.setTag(null);
        this.gameNameText.setTag(null);
        this.statusText.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flags with 0x4 and schedules the first bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0x4 alone matches both the 0x7 and 0x6 masks, so a full invalidate redoes the
            // texts and the click command.
            mDirtyFlags = 0x4L;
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
            setViewModel((GameDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(GameDetailViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 lies inside both masks, so a new view model refreshes the texts and the
            // command and re-registers gameDataField.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the gameDataField registered in executeBindings; it is the only slot.
        switch (localFieldId) {
            case 0 :
                return onChangeGameDetailField((ObservableField<GameDetailBean.DataBean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeGameDetailField(ObservableField<GameDetailBean.DataBean> GameDetailField, int fieldId) {
        switch (fieldId) {
            // Property id 0 is the whole-value change that ObservableField.set reports. It sets
            // bit 0x1, which lies outside the 0x6 mask, so only the texts are redone and the
            // command is left alone.
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                // Returning true tells ViewDataBinding that the change matters, and it then
                // requests a rebind.
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are read and cleared together under the lock, so bits set while binding
            // survive for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BindingCommand viewModelOpenGameCommand = null;
        String viewModelGameDetailFieldGameInfoGameName = null;
        String viewModelGameDetailFieldGameInfoOnTime = null;
        String statusTextValue = null;
        GameDetailViewModel viewModel = this.viewModel;

        // Any of the three bits recomputes the texts. The locals start at null or 0, so any
        // missing link in the chain leaves every later value at its default.
        if ((dirtyFlags & 0x7L) != 0) {

                // read viewModel.gameDetailField
                ObservableField<GameDetailBean.DataBean> viewModelGameDetailField = null;
                // read viewModel.gameDetailField.get()
                GameDetailBean.DataBean viewModelGameDetailFieldGetValue = null;
                // read viewModel.gameDetailField.get().getGame_info()
                GameInfoBean viewModelGameDetailFieldGameInfo = null;
                // read viewModel.gameDetailField.get().getGame_info().getGame_type()
                int viewModelGameDetailFieldGameInfoGameType = 0;
                // read viewModel.gameDetailField.get().getGame_info().getGame_status()
                String viewModelGameDetailFieldGameInfoGameStatus = null;

                if (viewModel != null) {
                    // read viewModel.gameDetailField
                    viewModelGameDetailField = viewModel.gameDataField;
                }
                // This runs even when the field is null, so a replaced or removed field is
                // unhooked from slot 0 and the current one, if any, is listened to.
                updateRegistration(0, viewModelGameDetailField);

                if (viewModelGameDetailField != null) {
                    // read viewModel.gameDetailField.get()
                    viewModelGameDetailFieldGetValue = viewModelGameDetailField.get();
                }
                if (viewModelGameDetailFieldGetValue != null) {
                    // read viewModel.gameDetailField.get().getGame_info()
                    viewModelGameDetailFieldGameInfo = viewModelGameDetailFieldGetValue.getGame_info();
                }
                if (viewModelGameDetailFieldGameInfo != null) {
                    viewModelGameDetailFieldGameInfoGameType = viewModelGameDetailFieldGameInfo.getGame_type();
                    viewModelGameDetailFieldGameInfoGameName = viewModelGameDetailFieldGameInfo.getGame_name();
                    viewModelGameDetailFieldGameInfoGameStatus = viewModelGameDetailFieldGameInfo.getGame_status();
                    viewModelGameDetailFieldGameInfoOnTime = viewModelGameDetailFieldGameInfo.getOn_time();
                }
                // Worked case: a game type of 3 and a status of "open" give "3 | open". With no
                // game info, the defaults give "0 | null".
                String gameTypeAndStatus = "" + viewModelGameDetailFieldGameInfoGameType + " | " + viewModelGameDetailFieldGameInfoGameStatus;
                // The string resource is looked up through statusText's resources and appended
                // after the type and status.
                statusTextValue = gameTypeAndStatus + this.statusText.getResources().getString(2131689624);
        }

        // Only the view-model and invalidate bits (mask 0x6) re-read openGameCommand; a change to
        // gameDataField alone skips it.
        if ((dirtyFlags & 0x6L) != 0) {

                if (viewModel != null) {
                    // read viewModel.openGameCommand
                    viewModelOpenGameCommand = viewModel.openGameCommand;
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            ViewAdapter.onClickCommand(this.button, viewModelOpenGameCommand, false);
        }
        // TextViewBindingAdapter.setText does nothing when the new text equals the current one, so
        // repeated passes do not reset unchanged views.
        if ((dirtyFlags & 0x7L) != 0) {

            TextViewBindingAdapter.setText(this.onTimeText, viewModelGameDetailFieldGameInfoOnTime);
            TextViewBindingAdapter.setText(this.gameNameText, viewModelGameDetailFieldGameInfoGameName);
            TextViewBindingAdapter.setText(this.statusText, statusTextValue);
        }
    }
    /* flag mapping
        flag 0 (0x1L): gameDetailField
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): invalidateAll
    flag mapping end*/
}
