/*
 * Wraps one page of news along with its paging numbers; getData returns null when the response has
 * no data object.
 */
package com.melnenia.box.bean.information;

import com.melnenia.box.bean.BaseRespBean;

import java.util.ArrayList;
import java.util.List;

/**
 * One page of the news list.
 */
public class InformationBean extends BaseRespBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * Missing numbers read as 0; current_page and last_page tell whether more pages follow.
     */
    public static class DataBean {
        private int current_page;
        private int last_page;
        private int per_page;
        private int total;
        private List<NewsBean> data;

        public int getCurrent_page() {
            return current_page;
        }

        public int getLast_page() {
            return last_page;
        }

        public int getPer_page() {
            return per_page;
        }

        public int getTotal() {
            return total;
        }

        /**
         * Never returns null: when the list is absent, each call returns a new empty list, so
         * items added to it are not kept.
         */
        public List<NewsBean> getData() {
            return data == null ? new ArrayList<>() : data;
        }
    }
}
