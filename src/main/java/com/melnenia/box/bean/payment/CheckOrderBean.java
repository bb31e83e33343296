/*
 * Holds order-check data inside BaseRespBean: one DataBean with a user id and name, an order
 * number, three amounts stored as Strings, and two boolean states. Values come in only through the
 * setters and go out through the getters, with no computation in between.
 */
package com.melnenia.box.bean.payment;

import com.melnenia.box.bean.BaseRespBean;

public class CheckOrderBean extends BaseRespBean {

    private DataBean data;

    public DataBean getData() {
        // Returns null until setData runs; no empty default is built for the nested bean.
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private int user_id;
        private String user_name;
        private String order_no;
        /**
         * Amounts are kept as text, so any arithmetic needs the caller to parse them; their
         * getters return "" rather than null when unset.
         */
        private String amount;
        private String coupon_amount;
        private String recharge_amount;
        /**
         * Both state flags default to false when never set.
         */
        private boolean pay_state;
        private boolean service_state;

        public String getAmount() {
            return amount == null ? "" : amount;
        }

        public String getCoupon_amount() {
            return coupon_amount == null ? "" : coupon_amount;
        }

        public String getOrder_no() {
            return order_no == null ? "" : order_no;
        }

        public String getRecharge_amount() {
            return recharge_amount == null ? "" : recharge_amount;
        }

        public int getUser_id() {
            return user_id;
        }

        public String getUser_name() {
            return user_name == null ? "" : user_name;
        }

        public boolean isPay_state() {
            return pay_state;
        }

        public boolean isService_state() {
            return service_state;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public void setCoupon_amount(String coupon_amount) {
            this.coupon_amount = coupon_amount;
        }

        public void setOrder_no(String order_no) {
            this.order_no = order_no;
        }

        public void setPay_state(boolean pay_state) {
            this.pay_state = pay_state;
        }

        public void setRecharge_amount(String recharge_amount) {
            this.recharge_amount = recharge_amount;
        }

        public void setService_state(boolean service_state) {
            this.service_state = service_state;
        }

        public void setUser_id(int user_id) {
            this.user_id = user_id;
        }

        public void setUser_name(String user_name) {
            this.user_name = user_name;
        }
    }
}
