/*
 * Binds each PopupGiftDetailItemBean into the item_gift_cdkey layout, writing its title and
 * content into the two description views; no clicks are registered.
 */
package com.melnenia.box.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melnenia.box.R;
import com.melnenia.box.bean.gift.PopupGiftDetailItemBean;

import java.util.List;

public class GiftCdkeyAdapter extends BaseQuickAdapter<PopupGiftDetailItemBean, BaseViewHolder> {
    public GiftCdkeyAdapter(List<PopupGiftDetailItemBean> data) {
        super(R.layout.item_gift_cdkey, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PopupGiftDetailItemBean item) {
        // Both texts are set on every bind, so a recycled row never keeps old text.
        helper.setText(R.id.gift_title_desc, item.getTitle());
        helper.setText(R.id.gift_content_desc, item.getContent());
    }
}
