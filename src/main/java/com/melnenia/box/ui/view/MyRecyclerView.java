/*
 * A RecyclerView subclass that adds no behaviour of its own: each of its three constructors passes
 * straight to RecyclerView, so the list can be built in code or inflated from layout XML.
 */
package com.melnenia.box.ui.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The search screen's list (hot words, history, then the result tabs).
 */
public class MyRecyclerView extends RecyclerView {

    public MyRecyclerView(Context context) {
        super(context);
    }

    public MyRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public MyRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
