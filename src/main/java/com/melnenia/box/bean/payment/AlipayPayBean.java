/*
 * Holds one String payload on top of BaseRespBean; the getter returns "" when it is null.
 */
package com.melnenia.box.bean.payment;

import com.melnenia.box.bean.BaseRespBean;

public class AlipayPayBean extends BaseRespBean {

    private String data;

    public String getData() {
        return data == null ? "" : data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
