/*
 * Maps the information layout into the base-class fields and keeps the data-binding dirty-state
 * bookkeeping, but writes no model values to views. The constructor maps the tree, clears the root
 * tag and calls invalidateAll. executeBindings then only clears dirtyFlags.
 */
package com.melnenia.box.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.melnenia.box.R;
import com.melnenia.box.viewmodel.information.InformationViewModel;

public class InformationBinding extends InformationBaseBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final LinearLayout mboundView0;
    private long dirtyFlags = -1;

    static {
        sIncludes = null;
        // Views found by id: view5 fills slot 1 (titleBarView), fl_activity_ui slot 2
        // (refreshLayout) and recycler_view slot 3 (recyclerView). Slot 0 is the root, hence four
        // slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.view5, 1);
        sViewsWithIds.put(R.id.fl_activity_ui, 2);
        sViewsWithIds.put(R.id.recycler_view, 3);
    }

    public InformationBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private InformationBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {

        super(bindingComponent, root, 0
                , (RecyclerView) bindings[3]
                , (SwipeRefreshLayout) bindings[2]
                , (View) bindings[1]
        );

        this.mboundView0 = (LinearLayout)bindings[0];
        this.mboundView0.setTag((Object)null);

        this.setRootTag(root);
        // invalidateAll replaces the initial -1 with 0x2, so hasPendingBindings reports true until
        // the first executeBindings runs.
        this.invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object observable, int fieldId) {

        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Id 1 is accepted and cast to InformationViewModel, so a value of another type throws
        // ClassCastException. Any other id returns false.
        if (1 == variableId) {
            setModel((InformationViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setModel(InformationViewModel Model) {

    }



    /**
     * Executes pending data binding.
     */
    @Override
    protected void executeBindings() {
        // Clearing the flags is the whole binding pass, and it turns hasPendingBindings false.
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
            // This is an assignment, not an OR: any earlier bits are replaced by 0x2 before the
            // rebind is requested.
            dirtyFlags = 2L;
        }
        this.requestRebind();
    }
}
