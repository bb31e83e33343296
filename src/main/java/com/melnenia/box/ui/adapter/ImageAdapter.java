/*
 * Shows each ImageBean's image URL in the gifticon view of the item_image layout through
 * ImageLoadUtil.showImage; the rows register no clicks of their own.
 */
package com.melnenia.box.ui.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melnenia.box.R;
import com.melnenia.box.bean.ImageBean;
import com.melnenia.box.util.ImageLoadUtil;

import java.util.List;

public class ImageAdapter extends BaseQuickAdapter<ImageBean, BaseViewHolder> {

    public ImageAdapter(List<ImageBean> data) {
        super(R.layout.item_image, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ImageBean item) {
        ImageView imageView = helper.getView(R.id.gifticon);
        // Loading is left to ImageLoadUtil, using the adapter's mContext.
        ImageLoadUtil.showImage(mContext, item.getImageUrl(), imageView);
    }
}
