/*
 * Response wrapper whose single GiftBean payload getData returns as set, or null when absent.
 */
package com.melnenia.box.bean.gift;

import com.melnenia.box.bean.BaseRespBean;

public class GetGiftBean extends BaseRespBean {
    private GiftBean data;

    public GiftBean getData() {
        return data;
    }

    public void setData(GiftBean data) {
        this.data = data;
    }
}
