/*
 * Holds a page of vouchers inside BaseRespBean: DataBean carries paging values and a list of
 * ListBean entries, each with an id, title, price, condition, time, message and a use flag. Price,
 * condition and time are kept as Strings, and every String getter in ListBean returns "" in place
 * of null.
 */
package com.melnenia.box.bean.payment;

import com.melnenia.box.bean.BaseRespBean;

import java.util.ArrayList;
import java.util.List;

public class VoucherListBean extends BaseRespBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * current_page, last_page and per_page are public and also have accessors, while page is
         * private. page and current_page are separate fields, so setting one leaves the other
         * unchanged.
         */
        public int current_page;

        public int last_page;

        public int per_page;

        private int page;

        private List<ListBean> data;

        public int getCurrent_page() {
            return current_page;
        }

        public List<ListBean> getData() {
            // A null list yields a new empty ArrayList that is not stored, so additions to it are
            // lost.
            return data == null ? new ArrayList<>() : data;
        }

        public int getLast_page() {
            return last_page;
        }

        public int getPage() {
            return page;
        }

        public int getPer_page() {
            return per_page;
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

        public void setPage(int page) {
            this.page = page;
        }

        public void setPer_page(int per_page) {
            this.per_page = per_page;
        }

        /**
         * One voucher entry; its int id defaults to 0 when never set.
         */
        public static class ListBean {

            private int voucher_id;
            private String title;
            private String price;
            private String condition;
            private String time;
            private String msg;
            /**
             * Defaults to false when never set; it is read through isUse.
             */
            private boolean use;

            public String getCondition() {
                return condition == null ? "" : condition;
            }

            public String getMsg() {
                return msg == null ? "" : msg;
            }

            public String getPrice() {
                return price == null ? "" : price;
            }

            public String getTime() {
                return time == null ? "" : time;
            }

            public String getTitle() {
                return title == null ? "" : title;
            }

            public int getVoucher_id() {
                return voucher_id;
            }

            public boolean isUse() {
                return use;
            }

            public void setCondition(String condition) {
                this.condition = condition;
            }

            public void setMsg(String msg) {
                this.msg = msg;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public void setTime(String time) {
                this.time = time;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public void setUse(boolean use) {
                this.use = use;
            }

            public void setVoucher_id(int voucher_id) {
                this.voucher_id = voucher_id;
            }
        }
    }
}
