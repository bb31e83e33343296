/*
 * Base list adapter: the subclass builds each row holder, and this class hands that holder the
 * item at its position. setData swaps the whole list and redraws every row, and a null list counts
 * as zero rows.
 */
package com.melnenia.box.ui.base;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * A list adapter whose rows are BaseViewHolder2s made by the subclass; a null list has no rows.
 */
public abstract class BaseRecyclerAdapter extends RecyclerView.Adapter<BaseViewHolder2> {
    protected Context mContext;
    protected List mList;

    public BaseRecyclerAdapter(Context mContext, List mList) {
        this.mContext = mContext;
        this.mList = mList;
    }

    public void setData(List list) {
        // The list is kept by reference, so later edits to it show only after another notify.
        this.mList = list;
        notifyDataSetChanged();
    }

    public abstract BaseViewHolder2 createItemViewHolder(Context mContext, ViewGroup parent, int viewType);

    @Override
    public BaseViewHolder2 onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(mContext, parent, viewType);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(BaseViewHolder2 holder, int position) {
        // Unchecked: the list items are not checked against the holder's item type, so a
        // mismatched pairing fails inside bindData at run time.
        holder.bindData(mList.get(position), position);
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }
}
