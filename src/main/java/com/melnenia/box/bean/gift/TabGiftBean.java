/*
 * A GiftBean with one extra flag, showLine, which is false until setShowLine(true) is called.
 */
package com.melnenia.box.bean.gift;

public class TabGiftBean extends GiftBean {
    private boolean showLine;

    public boolean isShowLine() {
        return showLine;
    }

    public void setShowLine(boolean showLine) {
        this.showLine = showLine;
    }
}
