package com.melnenia.box.bean.gift;

/**
 * One row of a gift's details in the code dialogs: a label and its text.
 */
public class PopupGiftDetailItemBean {
    private String title;
    private String content;

    public String getTitle() {
        // Both getters return null until the setter is called; nothing is defaulted.
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
