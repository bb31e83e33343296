/*
 * Packs two games into one object, each with an id, name, icon, gift_total and gift_total_today,
 * told apart by the suffix 1 or 2, plus two flags, showLineA and showLineB. Each set has the same
 * fields as GiftTabBean.DataBean.HotGameListBean, with icon in place of game_icon. The class
 * copies nothing itself, so the caller must fill each set. String getters return "" for null,
 * numbers read 0 and flags read false until set.
 */
package com.melnenia.box.bean.gift;

public class TabGiftNewBean {
    /**
     * If only the first set is filled, the 2-suffixed getters return 0 and "", which look like
     * real zero values, so callers need some other way to know the second slot is empty.
     */
    private int game_id1;
    private int game_id2;
    private String game_name1;
    private String game_name2;
    private int gift_total1;
    private int gift_total2;
    private int gift_total_today1;
    private int gift_total_today2;
    private String icon1;
    private String icon2;

    private boolean showLineA;
    private boolean showLineB;

    public int getGame_id1() {
        return game_id1;
    }

    public int getGame_id2() {
        return game_id2;
    }

    public String getGame_name1() {
        return null == game_name1 ? "" : game_name1;
    }

    public String getGame_name2() {
        return null == game_name2 ? "" : game_name2;
    }

    public int getGift_total1() {
        return gift_total1;
    }

    public int getGift_total2() {
        return gift_total2;
    }

    public int getGift_total_today1() {
        return gift_total_today1;
    }

    public int getGift_total_today2() {
        return gift_total_today2;
    }

    public String getIcon1() {
        return null == icon1 ? "" : icon1;
    }

    public String getIcon2() {
        return null == icon2 ? "" : icon2;
    }

    public boolean isShowLineA() {
        return showLineA;
    }

    public boolean isShowLineB() {
        return showLineB;
    }

    public void setGame_id1(int game_id1) {
        this.game_id1 = game_id1;
    }

    public void setGame_id2(int game_id2) {
        this.game_id2 = game_id2;
    }

    public void setGame_name1(String game_name1) {
        this.game_name1 = game_name1;
    }

    public void setGame_name2(String game_name2) {
        this.game_name2 = game_name2;
    }

    public void setGift_total1(int gift_total1) {
        this.gift_total1 = gift_total1;
    }

    public void setGift_total2(int gift_total2) {
        this.gift_total2 = gift_total2;
    }

    public void setGift_total_today1(int gift_total_today1) {
        this.gift_total_today1 = gift_total_today1;
    }

    public void setGift_total_today2(int gift_total_today2) {
        this.gift_total_today2 = gift_total_today2;
    }

    public void setIcon1(String icon1) {
        this.icon1 = icon1;
    }

    public void setIcon2(String icon2) {
        this.icon2 = icon2;
    }

    public void setShowLineA(boolean showLineA) {
        this.showLineA = showLineA;
    }

    public void setShowLineB(boolean showLineB) {
        this.showLineB = showLineB;
    }
}
