/*
 * Binds GiftDialogItemBean rows in the item_lucky_draw_in_popup layout: the icon goes through
 * ImageLoadUtil.showImage into the cover view, followed by the title and description texts.
 */
package com.melnenia.box.ui.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melnenia.box.R;
import com.melnenia.box.bean.GiftDialogItemBean;
import com.melnenia.box.util.ImageLoadUtil;

import java.util.List;

public class GiftDialogFragItemAdapter extends BaseQuickAdapter<GiftDialogItemBean, BaseViewHolder> {


    public GiftDialogFragItemAdapter(List<GiftDialogItemBean> data) {
        super(R.layout.item_lucky_draw_in_popup,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GiftDialogItemBean item) {
        // No click targets are registered, so taps reach only an item click listener set by the
        // owner.
        ImageView imageView = helper.getView(R.id.cover);
        // The icon is a drawable resource id.
        ImageLoadUtil.showImage(mContext, item.getIconRes(), imageView);
        helper.setText(R.id.title, item.getTitel());
        helper.setText(R.id.describe, item.getDescribe());
    }
}
