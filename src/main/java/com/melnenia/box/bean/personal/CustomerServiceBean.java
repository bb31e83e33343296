/*
 * Wraps the list of customer service contacts under data; getData returns null when the response
 * has none.
 */
package com.melnenia.box.bean.personal;

import com.melnenia.box.bean.BaseRespBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The customer service contacts.
 */
public class CustomerServiceBean extends BaseRespBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<ServiceListBean> service_list;

        /**
         * Returns a new empty list when the key is absent, never null.
         */
        public List<ServiceListBean> getService_list() {
            return service_list == null ? new ArrayList<>() : service_list;
        }
    }
}
