package com.melnenia.box.bean.game;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.melnenia.box.bean.BaseRespBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The games the user played lately; the data is also the played-history row of the home list.
 */
public class PlayedHistoryBean extends BaseRespBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * The same object is also a row of the home list, with item type 131.
     */
    public static class DataBean implements MultiItemEntity {
        private List<GameIconBean> history_list;

        public List<GameIconBean> getHistory_list() {
            // A missing list yields a new empty list that is not stored, so adding to it leaves
            // the bean unchanged; use setHistory_list.
            return history_list == null ? new ArrayList<>() : history_list;
        }

        public void setHistory_list(List<GameIconBean> history_list) {
            this.history_list = history_list;
        }

        @Override
        public int getItemType() {
            return 131;
        }
    }
}
