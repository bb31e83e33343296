/*
 * Response bean whose data is a list of GameIconBean, and which can also serve as a multi-type
 * list item.
 */
package com.melnenia.box.bean.game;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.melnenia.box.bean.BaseRespBean;

import java.util.List;

public class GetHotSearchBean extends BaseRespBean implements MultiItemEntity {

    private List<GameIconBean> data;

    public List<GameIconBean> getData() {
        return data;
    }

    public void setData(List<GameIconBean> data) {
        this.data = data;
    }

    /**
     * Same type value as BannerBean, so an adapter gives both the same view type.
     */
    @Override public int getItemType() {
        return 263;
    }
}
