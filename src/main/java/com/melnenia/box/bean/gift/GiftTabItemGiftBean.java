/*
 * Reuses the gift tab data lists as a single list entry of type 0x20, which also supplies a fixed
 * topic name through TopicProvider.
 */
package com.melnenia.box.bean.gift;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.melnenia.box.topic.TopicProvider;

public class GiftTabItemGiftBean extends GiftTabBean.DataBean implements TopicProvider, MultiItemEntity {

    public GiftTabItemGiftBean() {

    }

    @Override
    public String getTopicName() {
        return "礼包推荐";
    }

    @Override
    public int getItemType() {
        return 0x20;
    }
}
