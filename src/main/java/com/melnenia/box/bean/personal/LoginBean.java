/*
 * Holds a login reply whose data object carries an access token, a numeric user id and a
 * registration flag; the token getter returns "" for null, and the primitives default to 0 and
 * false when absent.
 */
package com.melnenia.box.bean.personal;

import com.melnenia.box.bean.BaseRespBean;

public class LoginBean extends BaseRespBean {


    /**
     * data : {"access_token":"","user_id":1,"is_register":true}
     */

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * access_token :
         * user_id : 1
         * is_register : true
         */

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
         * Named is_register rather than isIs_register, while its setter is setIs_register, so the
         * getter and setter names differ in form.
         */
        public boolean is_register() {
            return is_register;
        }

        public void setAccess_token(String access_token) {
            this.access_token = access_token;
        }

        public void setIs_register(boolean is_register) {
            this.is_register = is_register;
        }

        public void setUser_id(int user_id) {
            this.user_id = user_id;
        }
    }
}
