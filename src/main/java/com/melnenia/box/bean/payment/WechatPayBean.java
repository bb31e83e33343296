/*
 * Holds the signed order parameters returned when a WeChat payment is placed. Each getter returns
 * its raw value, which is null when the key is absent, with no empty-string defaults.
 */
package com.melnenia.box.bean.payment;

import com.google.gson.annotations.SerializedName;
import com.melnenia.box.bean.BaseRespBean;

/**
 * 微信下单：调起微信支付所需的参数，原样交给 PayReq
 */
public class WechatPayBean extends BaseRespBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String appid;
        private String partnerid;
        private String prepayid;
        private String noncestr;
        private String timestamp;
        /**
         * "package" is a Java keyword, so the field is named packageX and Gson maps the JSON key
         * "package" onto it through this annotation.
         */
        @SerializedName("package")
        private String packageX;
        private String sign;

        public String getAppid() {
            return appid;
        }

        public String getPartnerid() {
            return partnerid;
        }

        public String getPrepayid() {
            return prepayid;
        }

        public String getNoncestr() {
            return noncestr;
        }

        public String getTimestamp() {
            return timestamp;
        }

        public String getPackageX() {
            return packageX;
        }

        public String getSign() {
            return sign;
        }
    }
}
