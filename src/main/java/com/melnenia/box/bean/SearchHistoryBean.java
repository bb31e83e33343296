package com.melnenia.box.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * The search history row (type 131) of the search list: the keywords, newest first.
 */
public class SearchHistoryBean implements MultiItemEntity {

    private List<String> list;

    public List<String> getList() {
        // A missing list yields a new empty list that is not stored, so items added to it are
        // lost; use setList.
        return list == null ? new ArrayList<String>() : list;
    }

    public void setList(List<String> list) {
        this.list = list;
    }

    @Override
    public int getItemType() {
        // 131 is also the item type of PlayedHistoryBean.DataBean.
        return 131;
    }
}
