/*
 * Holds order start data inside BaseRespBean: DataBean carries a user id and order number as
 * Strings, an amount, two boolean states, and payment_list kept as a raw Gson JsonObject rather
 * than a typed bean.
 */
package com.melnenia.box.bean.payment;

import com.google.gson.JsonObject;
import com.melnenia.box.bean.BaseRespBean;

public class GetStartOrderBean extends BaseRespBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private String user_id;
        private String order_no;
        /**
         * Kept as a JsonObject, so the caller reads its keys through the Gson tree API; the getter
         * returns it as it is, possibly null.
         */
        private JsonObject payment_list;
        private String amount;
        private boolean pay_state;
        /**
         * Public, so it can be set directly as well as through setService_state.
         */
        public boolean service_state;


        public String getAmount() {
            return amount == null ? "" : amount;
        }

        public String getOrder_no() {
            return order_no == null ? "" : order_no;
        }

        public JsonObject getPayment_list() {
            return payment_list;
        }

        public String getUser_id() {
            // Unlike the other String getters here, user_id is returned without the null-to-empty
            // mapping.
            return user_id;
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

        public void setOrder_no(String order_no) {
            this.order_no = order_no;
        }

        public void setPay_state(boolean pay_state) {
            this.pay_state = pay_state;
        }

        public void setPayment_list(JsonObject payment_list) {
            this.payment_list = payment_list;
        }

        public void setService_state(boolean service_state) {
            this.service_state = service_state;
        }

        public void setUser_id(String user_id) {
            this.user_id = user_id;
        }
    }
}
