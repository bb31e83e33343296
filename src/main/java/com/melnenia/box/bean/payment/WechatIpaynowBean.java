/*
 * Models the reply to an order request: a BaseRespBean subclass whose single data field holds a
 * nested object with the merchant order parameters shown in the sample payload. Every String
 * getter in the nested object returns an empty string when its field is null, so a missing key
 * reads as "" rather than null, while the int amount falls back to Java's default of 0. Setters
 * store values unchanged, so null is masked only at read time.
 */
package com.melnenia.box.bean.payment;

import com.melnenia.box.bean.BaseRespBean;

/**
 * 微信下单
 *
 */
public class WechatIpaynowBean extends BaseRespBean {

    /**
     * data : {"appId":"","deviceType":"","funcode":"","mhtCharset":"","mhtCurrencyType":"","mhtLimitPay":"","mhtOrderAmt":1,"mhtOrderDetail":"","mhtOrderName":"","mhtOrderNo":"","mhtOrderStartTime":"","mhtOrderTimeOut":"","mhtOrderType":"","mhtSignType":"","notifyUrl":"","payChannelType":"","version":""}
     */

    private DataBean data;

    /**
     * Unlike the nested getters, this returns the field as is, so it is null until setData is
     * called or the payload supplies a data object.
     */
    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Declared static, so it can be created on its own without an enclosing WechatIpaynowBean
     * instance.
     */
    public static class DataBean {
        /**
         * appId :
         * deviceType :
         * funcode :
         * mhtCharset :
         * mhtCurrencyType :
         * mhtLimitPay :
         * mhtOrderAmt : 1
         * mhtOrderDetail :
         * mhtOrderName :
         * mhtOrderNo :
         * mhtOrderStartTime :
         * mhtOrderTimeOut :
         * mhtOrderType :
         * mhtSignType :
         * notifyUrl :
         * payChannelType :
         * version :
         */

        private String appId;
        private String deviceType;
        private String funcode;
        private String mhtCharset;
        private String mhtCurrencyType;
        private String mhtLimitPay;
        /**
         * The only numeric field: an int, so an absent value reads as 0 and the sample payload
         * gives 1; getMhtOrderAmt has no empty-string fallback.
         */
        private int mhtOrderAmt;
        private String mhtOrderDetail;
        private String mhtOrderName;
        private String mhtOrderNo;
        private String mhtOrderStartTime;
        private String mhtOrderTimeOut;
        private String mhtOrderType;
        private String mhtSignType;
        private String notifyUrl;
        private String payChannelType;
        private String version;

        /**
         * Returns "" when appId is null, so a payload with no appId key yields "" and never null;
         * each other String getter below follows the same rule.
         */
        public String getAppId() {
            return appId == null ? "" : appId;
        }

        public String getDeviceType() {
            return deviceType == null ? "" : deviceType;
        }

        public String getFuncode() {
            return funcode == null ? "" : funcode;
        }

        public String getMhtCharset() {
            return mhtCharset == null ? "" : mhtCharset;
        }

        public String getMhtCurrencyType() {
            return mhtCurrencyType == null ? "" : mhtCurrencyType;
        }

        public String getMhtLimitPay() {
            return mhtLimitPay == null ? "" : mhtLimitPay;
        }

        /**
         * Returns the raw int; a primitive has no null case to mask.
         */
        public int getMhtOrderAmt() {
            return mhtOrderAmt;
        }

        public String getMhtOrderDetail() {
            return mhtOrderDetail == null ? "" : mhtOrderDetail;
        }

        public String getMhtOrderName() {
            return mhtOrderName == null ? "" : mhtOrderName;
        }

        public String getMhtOrderNo() {
            return mhtOrderNo == null ? "" : mhtOrderNo;
        }

        public String getMhtOrderStartTime() {
            return mhtOrderStartTime == null ? "" : mhtOrderStartTime;
        }

        public String getMhtOrderTimeOut() {
            return mhtOrderTimeOut == null ? "" : mhtOrderTimeOut;
        }

        public String getMhtOrderType() {
            return mhtOrderType == null ? "" : mhtOrderType;
        }

        public String getMhtSignType() {
            return mhtSignType == null ? "" : mhtSignType;
        }

        /**
         * An unset or null notifyUrl comes back as "", so through this getter a caller cannot tell
         * an empty value from a missing one.
         */
        public String getNotifyUrl() {
            return notifyUrl == null ? "" : notifyUrl;
        }

        public String getPayChannelType() {
            return payChannelType == null ? "" : payChannelType;
        }

        public String getVersion() {
            return version == null ? "" : version;
        }

        /**
         * Stores the argument unchanged, including null; getAppId masks a null later, and every
         * String setter below behaves the same way.
         */
        public void setAppId(String appId) {
            this.appId = appId;
        }

        public void setDeviceType(String deviceType) {
            this.deviceType = deviceType;
        }

        public void setFuncode(String funcode) {
            this.funcode = funcode;
        }

        public void setMhtCharset(String mhtCharset) {
            this.mhtCharset = mhtCharset;
        }

        public void setMhtCurrencyType(String mhtCurrencyType) {
            this.mhtCurrencyType = mhtCurrencyType;
        }

        public void setMhtLimitPay(String mhtLimitPay) {
            this.mhtLimitPay = mhtLimitPay;
        }

        /**
         * Accepts any int, with no check for zero or negative amounts.
         */
        public void setMhtOrderAmt(int mhtOrderAmt) {
            this.mhtOrderAmt = mhtOrderAmt;
        }

        public void setMhtOrderDetail(String mhtOrderDetail) {
            this.mhtOrderDetail = mhtOrderDetail;
        }

        public void setMhtOrderName(String mhtOrderName) {
            this.mhtOrderName = mhtOrderName;
        }

        /**
         * The order number is stored verbatim; no format or length check is made here.
         */
        public void setMhtOrderNo(String mhtOrderNo) {
            this.mhtOrderNo = mhtOrderNo;
        }

        public void setMhtOrderStartTime(String mhtOrderStartTime) {
            this.mhtOrderStartTime = mhtOrderStartTime;
        }

        public void setMhtOrderTimeOut(String mhtOrderTimeOut) {
            this.mhtOrderTimeOut = mhtOrderTimeOut;
        }

        public void setMhtOrderType(String mhtOrderType) {
            this.mhtOrderType = mhtOrderType;
        }

        public void setMhtSignType(String mhtSignType) {
            this.mhtSignType = mhtSignType;
        }

        public void setNotifyUrl(String notifyUrl) {
            this.notifyUrl = notifyUrl;
        }

        public void setPayChannelType(String payChannelType) {
            this.payChannelType = payChannelType;
        }

        public void setVersion(String version) {
            this.version = version;
        }
    }
}
