/*
 * Response whose data is a plain list of gifts; getData returns a fresh empty list, which is not
 * stored, when the field is null.
 */
package com.melnenia.box.bean.gift;

import com.melnenia.box.bean.BaseRespBean;

import java.util.ArrayList;
import java.util.List;

public class SearchGiftBean extends BaseRespBean {
    private List<GiftBean> data;

    public List<GiftBean> getData() {
        return null == data ? new ArrayList<>() : data;
    }

    public void setData(List<GiftBean> data) {
        this.data = data;
    }
}
