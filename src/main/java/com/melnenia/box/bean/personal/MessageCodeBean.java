package com.melnenia.box.bean.personal;

import com.melnenia.box.bean.BaseRespBean;

/**
 * An SMS code was sent; the hashcode goes back with the code to prove it.
 */
public class MessageCodeBean extends BaseRespBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String hashcode;

        public String getHashcode() {
            // Empty, never null, when the server sends no hashcode.
            return hashcode == null ? "" : hashcode;
        }
    }
}
