/*
 * Shows each string in the list as one row, and the caller chooses the row layout; that layout
 * needs a find_expandable_child_name text view.
 */
package com.melnenia.box.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melnenia.box.R;

import java.util.List;

public class SearchItemAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public SearchItemAdapter(int layoutResId, List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.find_expandable_child_name, item);
    }
}
