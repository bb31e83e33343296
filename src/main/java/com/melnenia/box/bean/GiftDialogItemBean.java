package com.melnenia.box.bean;

/**
 * One row of the gift dialog: a title, a line of text and an icon drawable.
 */
public class GiftDialogItemBean {

    private String titel;
    private String describe;
    private int iconRes;

    public GiftDialogItemBean(String titel, String describe, int iconRes) {
        this.titel = titel;
        this.describe = describe;
        this.iconRes = iconRes;
    }

    public int getIconRes() {
        return iconRes;
    }

    public String getDescribe() {
        // Text getters turn null into an empty string.
        return describe==null?"":describe;
    }

    public String getTitel() {
        return titel==null?"":titel;
    }

    public void setIconRes(int iconRes) {
        this.iconRes = iconRes;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }

    public void setTitel(String titel) {
        this.titel = titel;
    }
}
