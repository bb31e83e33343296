/*
 * Wraps one search title as an entry for a multi-type list; getSearchTitle returns "" for a null
 * title, including one passed to the constructor.
 */
package com.melnenia.box.bean.game;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.melnenia.box.bean.BaseRespBean;

public class SearchBean extends BaseRespBean implements MultiItemEntity {
    private String searchTitle;

    public SearchBean(String searchTitle) {
        this.searchTitle = searchTitle;
    }

    public String getSearchTitle() {
        return null == searchTitle ? "" : searchTitle;
    }

    public void setSearchTitle(String searchTitle) {
        this.searchTitle = searchTitle;
    }

    /**
     * GiftTabItemNewGiftBean also returns 0x41, so the two share one view type wherever both
     * appear in the same adapter.
     */
    @Override
    public int getItemType() {
        return 0x41;
    }
}
