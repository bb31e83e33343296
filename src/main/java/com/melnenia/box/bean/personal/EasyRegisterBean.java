/*
 * Holds the token and user id of the one-key account. A missing token reads as "", a missing id as
 * 0 and a missing flag as false.
 */
package com.melnenia.box.bean.personal;

import com.melnenia.box.bean.BaseRespBean;

/**
 * Answer of login/easy_register (the one-key account of debug builds); data as in LoginBean.
 */
public class EasyRegisterBean extends BaseRespBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String access_token;
        private int user_id;
        private boolean is_register;

        public String getAccess_token() {
            return access_token == null ? "" : access_token;
        }

        public int getUser_id() {
            return user_id;
        }

        /**
         * Reads the JSON field is_register.
         */
        public boolean isRegister() {
            return is_register;
        }
    }
}
