/*
 * Binds goods-list entries in the item_goods layout: the main image with rounded corners, the name
 * and a price line.
 */
package com.melnenia.box.ui.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melnenia.box.R;
import com.melnenia.box.bean.integral.GoodsListBean;
import com.melnenia.box.util.ImageLoadUtil;

import java.util.List;

public class PhysicalAdapter extends BaseQuickAdapter<GoodsListBean.DataBean.GoodsList, BaseViewHolder> {

    public PhysicalAdapter(List<GoodsListBean.DataBean.GoodsList> data) {
        super(R.layout.item_goods, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsListBean.DataBean.GoodsList item) {
        ImageView imageView = helper.getView(R.id.goodsImg);
        ImageLoadUtil.showImageWithCorners(mContext, item.getGoods_image_main(), imageView);
        helper.setText(R.id.goodsName, item.getGoods_name());
        // The price sits between the ¥ prefix and the 积分 suffix: a price of 500 reads ¥500积分.
        helper.setText(R.id.goodsPrice, "¥" + item.getGoodsPrice() + "积分");
    }
}
