/*
 * A list entry that carries no data; its only content is its item type, 0x107.
 */
package com.melnenia.box.bean.gift;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class GiftTabItemSearchBean implements MultiItemEntity {

    public GiftTabItemSearchBean() {

    }

    @Override
    public int getItemType() {
        return 0x107;
    }
}
