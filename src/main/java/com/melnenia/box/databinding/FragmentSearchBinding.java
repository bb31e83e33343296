/*
 * Data binding for a layout with a LinearLayout root and one RecyclerView exposed as resultList.
 * There are no variables, so binding work reduces to setting and clearing a dirty flag. The static
 * id table tells mapBindings where to place the list, and the private constructor reads both views
 * from the resulting array before requesting the first rebind.
 */
package com.melnenia.box.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.melnenia.box.R;

/**
 * Binding for a search result page: a list, no variables.
 */
public class FragmentSearchBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private final LinearLayout rootLayout;
    public final RecyclerView resultList;
    private long dirtyFlags = -1;

    static {
        // Puts the view with id resultList in slot 1 of the bindings array; slot 0 is the root,
        // hence the array size of 2 passed below.
        sViewsWithIds.put(R.id.resultList, 1);
    }

    public FragmentSearchBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private FragmentSearchBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.resultList = (RecyclerView) bindings[1];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marks the binding dirty, so hasPendingBindings stays true until executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x1L;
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
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0;
        }
    }
}
