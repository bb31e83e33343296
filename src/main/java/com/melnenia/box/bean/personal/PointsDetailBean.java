/*
 * Describes one page of a points history: the nested DataBean holds paging counters and the
 * entries for that page, and each ListBean entry holds an amount, a flag, a description and a
 * time. String getters turn null into "" and the list getter turns null into an empty list.
 */
package com.melnenia.box.bean.personal;

import com.melnenia.box.bean.BaseRespBean;

import java.util.ArrayList;
import java.util.List;

public class PointsDetailBean extends BaseRespBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * current_page : 1
         * last_page : 4
         * per_page : 10
         * total : 32
         * data : list of ListBean
         */

        public int current_page;
        /**
         * With the sample values, a total of 32 at per_page 10 needs four pages, matching
         * last_page 4; the code itself never computes or checks this.
         */
        public int last_page;
        private int per_page;
        private int total;
        private List<ListBean> data;

        public int getCurrent_page() {
            return current_page;
        }


        /**
         * A null list yields a new empty ArrayList on every call, so adding to the returned list
         * stores nothing in the bean until setData is used.
         */
        public List<ListBean> getData() {
            return data == null ? new ArrayList<>() : data;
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

        public void setCurrent_page(int current_page) {
            this.current_page = current_page;
        }

        public void setData(List<ListBean> data) {
            this.data = data;
        }

        public void setLast_page(int last_page) {
            this.last_page = last_page;
        }

        public void setPer_page(int per_page) {
            this.per_page = per_page;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public static class ListBean {
            /**
             * point : 300
             * is_add : 1
             * desc : 客服手动调整金币+300
             * create_time :
             */
            private String create_time;
            private String desc;
            /**
             * Kept as an int flag; the sample pairs is_add 1 with a description ending in +300 for
             * a point value of 300.
             */
            private int is_add;
            private int point;

            public String getCreate_time() {
                return create_time == null ? "" : create_time;
            }

            public String getDesc() {
                return desc == null ? "" : desc;
            }

            public int getIs_add() {
                return is_add;
            }

            public int getPoint() {
                return point;
            }

            public void setCreate_time(String create_time) {
                this.create_time = create_time;
            }

            public void setDesc(String desc) {
                this.desc = desc;
            }

            public void setIs_add(int is_add) {
                this.is_add = is_add;
            }

            public void setPoint(int point) {
                this.point = point;
            }
        }
    }
}
