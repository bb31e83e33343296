package com.melnenia.box.ui.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A row of a BaseRecyclerAdapter: inflates its layout, finds its views in initItemView and shows
 * one item in bindData.
 */
public abstract class BaseViewHolder2<T> extends RecyclerView.ViewHolder {
    protected Context context;

    public BaseViewHolder2(Context context, ViewGroup group, BaseRecyclerAdapter adapter, @LayoutRes int layoutId) {
        // The view is inflated without attaching it; RecyclerView adds the row itself.
        super(LayoutInflater.from(context).inflate(layoutId, group, false));
        this.context = context;
        // This runs inside the constructor, before the subclass's own field initialisers and
        // constructor body. initItemView must not rely on them.
        initItemView(itemView);
    }

    public abstract void initItemView(View view);

    protected abstract void bindData(T data, int position);
}
