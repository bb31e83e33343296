/*
 * List item that holds the slide entries for a multi-type list and reports view type 263.
 */
package com.melnenia.box.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.melnenia.box.bean.game.IconBean;

import java.util.ArrayList;
import java.util.List;

public class BannerBean implements MultiItemEntity {

    private List<IconBean> slide;

    public List<IconBean> getSlide() {
        // A null slide field gives a new empty list on each call, so items added to the result are
        // not stored in the bean.
        return slide==null?new ArrayList<>():slide;
    }

    public void setSlide(List<IconBean> slide) {
        this.slide = slide;
    }

    @Override public int getItemType() {
        return 263;
    }
}
