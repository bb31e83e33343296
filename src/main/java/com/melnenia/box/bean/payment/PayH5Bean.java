/*
 * Public fields with no accessors: data and pay_url stay null when unset.
 */
package com.melnenia.box.bean.payment;

import com.melnenia.box.bean.BaseRespBean;

public class PayH5Bean extends BaseRespBean {

    public DataBean data;

    public static class DataBean {

        public String pay_url;
    }
}
