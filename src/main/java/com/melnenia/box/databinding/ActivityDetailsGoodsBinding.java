/*
 * Keeps the goods detail views and a GoodsDetailsViewModel in step through a bit mask of pending
 * work. Construction and invalidateAll set the full-pass bit and request a rebind. setViewModel
 * and changes to observed fields add narrower bits, and executeBindings takes the mask and reruns
 * only the blocks whose bits are set. read registers the four string fields under local ids 0 to
 * 3, so their changes come back through onFieldChange, while the three inverse listeners write
 * user edits back into the view model.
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

import com.melnenia.box.R;
import com.melnenia.box.viewmodel.integral.GoodsDetailsViewModel;

import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter;

/**
 * Binds the goods detail page to a GoodsDetailsViewModel: the name, phone and address inputs both
 * ways, the picked region one way, and the region row and exchange button to their commands.
 */
public class ActivityDetailsGoodsBinding extends ViewDataBinding {

    /**
     * With no included layouts and the ids below, the goods image, name, price and body are found
     * by id into slots 6 to 9 of the bindings array, while slots 0 to 5 come from binding tags.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_goods_img, 6);
        sViewsWithIds.put(R.id.tv_goods_name, 7);
        sViewsWithIds.put(R.id.tv_goods_price, 8);
        sViewsWithIds.put(R.id.tv_goods_body, 9);
    }

    private final LinearLayout rootLayout;
    public final EditText nameInput;
    public final EditText phoneInput;
    public final TextView regionText;
    public final EditText addressInput;
    public final Button submitButton;
    public final ImageView goodsImage;
    public final TextView goodsName;
    public final TextView goodsPrice;
    public final TextView goodsBody;
    protected GoodsDetailsViewModel viewModel;

    /**
     * Copies the edited text into recipientName; the null checks cover edits made before
     * setViewModel or with a model that lacks the field.
     */
    private InverseBindingListener nameWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            GoodsDetailsViewModel viewModel = ActivityDetailsGoodsBinding.this.viewModel;
            if (viewModel != null && viewModel.recipientName != null) {
                viewModel.recipientName.set(TextViewBindingAdapter.getTextString(nameInput));
            }
        }
    };
    /**
     * Same as nameWatcher, for the phone input and the phone field.
     */
    private InverseBindingListener phoneWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            GoodsDetailsViewModel viewModel = ActivityDetailsGoodsBinding.this.viewModel;
            if (viewModel != null && viewModel.phone != null) {
                viewModel.phone.set(TextViewBindingAdapter.getTextString(phoneInput));
            }
        }
    };
    /**
     * Same as nameWatcher, for the address input and detailAddress.
     */
    private InverseBindingListener addressWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            GoodsDetailsViewModel viewModel = ActivityDetailsGoodsBinding.this.viewModel;
            if (viewModel != null && viewModel.detailAddress != null) {
                viewModel.detailAddress.set(TextViewBindingAdapter.getTextString(addressInput));
            }
        }
    };

    /**
     * 0x1 recipientName, 0x2 phone, 0x4 detailAddress, 0x8 region, 0x10 viewModel, 0x20 all.
     */
    private long dirtyFlags = -1;

    public ActivityDetailsGoodsBinding(DataBindingComponent bindingComponent, View root) {
        // 10 is the number of view slots, 0 to 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private ActivityDetailsGoodsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 local fields: recipientName, phone, detailAddress and region, registered by read under
        // ids 0 to 3.
        super(bindingComponent, root, 4);
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the binding tags on the bound views; views 6 to 9 were found by id and carry
        // none.
        this.rootLayout.setTag(null);
        this.nameInput = (EditText) bindings[1];
        this.nameInput.setTag(null);
        this.phoneInput = (EditText) bindings[2];
        this.phoneInput.setTag(null);
        this.regionText = (TextView) bindings[3];
        this.regionText.setTag(null);
        this.addressInput = (EditText) bindings[4];
        this.addressInput.setTag(null);
        this.submitButton = (Button) bindings[5];
        this.submitButton.setTag(null);
        this.goodsImage = (ImageView) bindings[6];
        this.goodsName = (TextView) bindings[7];
        this.goodsPrice = (TextView) bindings[8];
        this.goodsBody = (TextView) bindings[9];
        setRootTag(root);
        // Schedules the first full pass, so text, commands and watchers are all set before the
        // first frame.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x20 alone is enough, because every mask in executeBindings includes it, and it is
            // the only bit that attaches the text watchers.
            dirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only id 1, the view model, is accepted; any other id returns false so the caller knows
        // it was not used here.
        if (1 == variableId) {
            setViewModel((GoodsDetailsViewModel) variable);
            return true;
        }
        return false;
    }

    public void setViewModel(GoodsDetailsViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            // 0x10 reruns the four text blocks and the command block; the watchers need no
            // reattaching because they read the viewModel field each time they fire.
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only fieldId 0 for local ids 0 to 3 counts. Example: a change to phone arrives as
        // localFieldId 1, sets 1<<1 = 0x2, and only the phone block (mask 0x32) reruns.
        if (fieldId != 0 || localFieldId < 0 || localFieldId > 3) {
            return false;
        }
        synchronized(this) {
            dirtyFlags |= 1L << localFieldId;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // The mask is copied and cleared under the lock, so changes made while binding set
            // fresh bits for the next pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        GoodsDetailsViewModel viewModel = this.viewModel;
        // 0x31 = recipientName bit 0x1, view model bit 0x10 and full-pass bit 0x20; the next three
        // masks follow the same pattern for bits 0x2, 0x4 and 0x8.
        if ((dirtyFlags & 0x31L) != 0) {
            TextViewBindingAdapter.setText(nameInput, read(0, viewModel == null ? null : viewModel.recipientName));
        }
        if ((dirtyFlags & 0x32L) != 0) {
            TextViewBindingAdapter.setText(phoneInput, read(1, viewModel == null ? null : viewModel.phone));
        }
        if ((dirtyFlags & 0x34L) != 0) {
            TextViewBindingAdapter.setText(addressInput, read(2, viewModel == null ? null : viewModel.detailAddress));
        }
        if ((dirtyFlags & 0x38L) != 0) {
            TextViewBindingAdapter.setText(regionText, read(3, viewModel == null ? null : viewModel.region));
        }
        // Commands are rebound only on a new view model or a full pass; field changes leave the
        // click handlers alone.
        if ((dirtyFlags & 0x30L) != 0) {
            BindingCommand pickerCommand = viewModel == null ? null : viewModel.pickerCommand;
            BindingCommand submitCommand = viewModel == null ? null : viewModel.submitCommand;
            ViewAdapter.onClickCommand(regionText, pickerCommand, false);
            ViewAdapter.onClickCommand(submitButton, submitCommand, false);
        }
        // Attached once, on the full pass only.
        if ((dirtyFlags & 0x20L) != 0) {
            TextViewBindingAdapter.setTextWatcher(nameInput, null, null, null, nameWatcher);
            TextViewBindingAdapter.setTextWatcher(phoneInput, null, null, null, phoneWatcher);
            TextViewBindingAdapter.setTextWatcher(addressInput, null, null, null, addressWatcher);
        }
    }

    /**
     * Registers the field under its id before reading it, so later changes reach onFieldChange; a
     * null field drops the registration, and the method then returns null.
     */
    private String read(int localFieldId, ObservableField<String> field) {
        updateRegistration(localFieldId, field);
        return field == null ? null : field.get();
    }
}
