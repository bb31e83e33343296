// Stand-in for BaseRecyclerViewAdapterHelper 2.9.x's BaseMultiItemQuickAdapter
// (com.chad.library.adapter.base), which no registry serves: a BaseQuickAdapter whose rows are
// MultiItemEntity; each row is inflated from the layout registered for its getItemType().
package com.chad.library.adapter.base;

import android.util.SparseIntArray;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public abstract class BaseMultiItemQuickAdapter<T extends MultiItemEntity, K extends BaseViewHolder>
        extends BaseQuickAdapter<T, K> {

    private static final int DEFAULT_VIEW_TYPE = -0xff;
    private static final int TYPE_NOT_FOUND = -404;

    private SparseIntArray layouts;

    public BaseMultiItemQuickAdapter(@Nullable List<T> data) {
        super(data);
    }

    protected void addItemType(int type, @LayoutRes int layoutResId) {
        if (layouts == null) {
            layouts = new SparseIntArray();
        }
        layouts.put(type, layoutResId);
    }

    @Override
    protected int getDefItemViewType(int position) {
        T item = mData.get(position);
        return item != null ? item.getItemType() : DEFAULT_VIEW_TYPE;
    }

    @Override
    protected K onCreateDefViewHolder(ViewGroup parent, int viewType) {
        int layoutId = layouts == null ? TYPE_NOT_FOUND : layouts.get(viewType, TYPE_NOT_FOUND);
        return createBaseViewHolder(parent, layoutId);
    }
}
