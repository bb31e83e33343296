/*
 * Nested data holders for a paged gift list: the outer bean, extending BaseRespBean, holds one
 * DataBean with a page number and a list of VrGiftList entries.
 */
package com.melnenia.box.bean.integral;

import com.melnenia.box.bean.BaseRespBean;

import java.util.ArrayList;
import java.util.List;

public class VrGiftBean extends BaseRespBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private int page;

        private List<VrGiftList> list;

        public List<VrGiftList> getList() {
            // A null list gives a fresh empty ArrayList that is not kept, so writes to it never
            // reach the bean.
            return list == null ? new ArrayList<>() : list;
        }

        public int getPage() {
            return page;
        }

        public void setList(List<VrGiftList> list) {
            this.list = list;
        }

        public void setPage(int page) {
            this.page = page;
        }

        /**
         * Entries expose public fields with no accessors, so unset Strings stay null here, with no
         * mapping to "".
         */
        public static class VrGiftList {

            public int gift_id;
            public String gift_name;
            public int game_id;
            public String game_name;
            public String gift_date;
            public String gift_content;
            public int gift_price;
            public String card_no;
            public int percent;
            public boolean state;
            public String icon;

        }
    }

}
