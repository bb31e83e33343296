/*
 * Holds the list of news items found by a search; each item's string getters turn null into an
 * empty string.
 */
package com.melnenia.box.bean.information;

import com.melnenia.box.bean.BaseRespBean;

import java.util.List;

/**
 * News found by a search.
 */
public class SearchNewsBean extends BaseRespBean {

    private List<DataBean> data;

    /**
     * Unlike the item getters, this returns null when the response carries no list, so callers
     * have to check it before iterating.
     */
    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String img;
        private String title;
        private String time;
        private String description;
        private String url;

        public String getImg() {
            return img == null ? "" : img;
        }

        public String getTitle() {
            return title == null ? "" : title;
        }

        public String getTime() {
            return time == null ? "" : time;
        }

        public String getDescription() {
            return description == null ? "" : description;
        }

        /**
         * An empty string here means the item came without a link.
         */
        public String getUrl() {
            return url == null ? "" : url;
        }
    }
}
