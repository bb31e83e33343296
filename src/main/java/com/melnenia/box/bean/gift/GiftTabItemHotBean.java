/*
 * Works like GiftTabItemGiftBean, but with its own topic name and item type 0x83, so a multi-type
 * adapter can give it a separate layout.
 */
package com.melnenia.box.bean.gift;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.melnenia.box.topic.TopicProvider;

public class GiftTabItemHotBean extends GiftTabBean.DataBean implements TopicProvider, MultiItemEntity {

    public GiftTabItemHotBean() {

    }

    @Override
    public String getTopicName() {
        return "热门推荐";
    }

    @Override
    public int getItemType() {
        return 0x83;
    }
}
