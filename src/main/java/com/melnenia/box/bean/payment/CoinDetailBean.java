/*
 * Holds a page of coin records inside BaseRespBean: DataBean carries paging numbers (current_page,
 * last_page, total, per_page) and a list of ListBean entries, each with a coin amount, an is_add
 * int, a description and a creation time.
 */
package com.melnenia.box.bean.payment;

import com.melnenia.box.bean.BaseRespBean;

import java.util.ArrayList;
import java.util.List;

public class CoinDetailBean extends BaseRespBean {

    private DataBean data;

    public DataBean getData() {
        // Returns null until setData has run.
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * current_page and last_page are public fields that also have getters and setters, so
         * direct access and the accessors read and write the same value.
         */
        public int current_page;

        public int last_page;

        private int total;

        private int per_page;

        private List<ListBean> data;

        public int getCurrent_page() {
            return current_page;
        }

        public List<ListBean> getData() {
            // A null list yields a new empty ArrayList that is not stored back, so additions to it
            // are lost.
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
             * is_add is an int rather than a boolean, so its meaning rests on which numeric value
             * the caller tests for; it defaults to 0.
             */
            private int is_add;
            private int coin;
            private String desc;
            private String create_time;

            public int getCoin() {
                return coin;
            }

            public String getCreate_time() {
                return create_time == null ? "" : create_time;
            }

            public String getDesc() {
                return desc == null ? "" : desc;
            }

            public int getIs_add() {
                return is_add;
            }

            public void setCoin(int coin) {
                this.coin = coin;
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
        }
    }
}
