/*
 * Maps the integral layout's top bar, tab segment and pager into the TabBaseBinding fields and
 * tracks only whether a binding pass is pending. Construction maps the tree and calls
 * invalidateAll. setVariable accepts an IntegralViewModel, but executeBindings just clears
 * dirtyFlags.
 */
package com.melnenia.box.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.qmuiteam.qmui.widget.tab.QMUITabSegment;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.melnenia.box.R;
import com.melnenia.box.viewmodel.integral.IntegralViewModel;

public class IntegralBinding extends TabBaseBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final LinearLayout mboundView0;
    private long dirtyFlags = -1;

    static {
        sIncludes = null;
        // title_integral fills slot 1 (topBar), tag_integral slot 2 (tabSegment) and vp_integral
        // slot 3 (viewPager). Slot 0 is the root LinearLayout, which makes four slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_integral, 1);
        sViewsWithIds.put(R.id.tag_integral, 2);
        sViewsWithIds.put(R.id.vp_integral, 3);
    }

    public IntegralBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private IntegralBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {

        // Argument order follows the base constructor: slot 2 first as the tab segment, then slot
        // 1 as the top bar, then slot 3 as the pager.
        super(bindingComponent, root, 0
                , (QMUITabSegment) bindings[2]
                , (QMUITopBar) bindings[1]
                , (ViewPager) bindings[3]
        );

        this.mboundView0 = (LinearLayout)bindings[0];
        this.mboundView0.setTag((Object)null);

        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object observable, int fieldId) {

        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only id 1 is taken. The cast throws ClassCastException for any other type, and other ids
        // return false.
        if (1 == variableId) {
            setModel((IntegralViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setModel(IntegralViewModel Model) {

    }



    /**
     * Executes pending data binding.
     */
    @Override
    protected void executeBindings() {
        // No view is written here. Resetting dirtyFlags to 0 is what hasPendingBindings later
        // checks.
        synchronized(this) {
            dirtyFlags = 0;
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
            dirtyFlags = 2L;
        }
        this.requestRebind();
    }
}
