/*
 * Wraps a reply whose data object carries three text fields, agreement, privacy_policy and
 * user_agreement, each read through a getter that turns null into an empty string.
 */
package com.melnenia.box.bean.personal;

import com.melnenia.box.bean.BaseRespBean;

public class AboutBean extends BaseRespBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * A non-static inner class: each DataBean is bound to an enclosing AboutBean, so outside code
     * must create one as aboutBean.new DataBean() rather than new AboutBean.DataBean().
     */
    public class DataBean {
        /**
         * agreement :
         * privacy_policy :
         * user_agreement :
         */

        private String agreement;
        private String privacy_policy;
        private String user_agreement;

        public String getAgreement() {
            return agreement == null ? "" : agreement;
        }

        public String getPrivacy_policy() {
            return privacy_policy == null ? "" : privacy_policy;
        }

        public String getUser_agreement() {
            return user_agreement == null ? "" : user_agreement;
        }

        public void setAgreement(String agreement) {
            this.agreement = agreement;
        }

        public void setPrivacy_policy(String privacy_policy) {
            this.privacy_policy = privacy_policy;
        }

        public void setUser_agreement(String user_agreement) {
            this.user_agreement = user_agreement;
        }
    }
}
