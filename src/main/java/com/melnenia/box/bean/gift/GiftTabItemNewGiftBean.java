/*
 * Gift tab data as a list entry of type 0x41; unlike its two siblings, it has no topic name.
 */
package com.melnenia.box.bean.gift;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class GiftTabItemNewGiftBean extends GiftTabBean.DataBean implements MultiItemEntity {

    public GiftTabItemNewGiftBean() {
    }

    @Override
    public int getItemType() {
        return 0x41;
    }
}
