package com.melnenia.box.bean;

/**
 * One row of the gift dialog; address is an int and is returned as is.
 */
public class GiftDialogItemBean {

    private String titel;
    private String describe;
    private int address;

    public GiftDialogItemBean(String titel, String describe, int address) {
        this.titel = titel;
        this.describe = describe;
        this.address = address;
    }

    public int getAddress() {
        return address;
    }

    public String getDescribe() {
        // Text getters turn null into an empty string.
        return describe==null?"":describe;
    }

    public String getTitel() {
        return titel==null?"":titel;
    }

    public void setAddress(int address) {
        this.address = address;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }

    public void setTitel(String titel) {
        this.titel = titel;
    }
}
