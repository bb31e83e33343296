/*
 * One recommended game entry: id, name, icon URL, total and today's gift counts, and a hasGift
 * flag. String getters return an empty string for null, and the numeric and boolean fields default
 * to 0 and false.
 */
package com.melnenia.box.bean;

public class RecommendBean {

    private int game_id;
    private String game_name;
    private int gift_total;
    private int gift_total_today;
    private boolean hasGift;
    private String icon;

    public int getGame_id() {
        return game_id;
    }

    public String getGame_name() {
        return game_name==null?"":game_name;
    }

    public int getGift_total() {
        return gift_total;
    }

    public int getGift_total_today() {
        return gift_total_today;
    }

    public String getIcon() {
        return icon==null?"":icon;
    }

    /**
     * hasGift is stored on its own and is not derived from the gift counts, so true with zero
     * counts is possible.
     */
    public boolean isHasGift() {
        return hasGift;
    }

    public void setGame_id(int game_id) {
        this.game_id = game_id;
    }

    public void setGame_name(String game_name) {
        this.game_name = game_name;
    }

    public void setGift_total(int gift_total) {
        this.gift_total = gift_total;
    }

    public void setGift_total_today(int gift_total_today) {
        this.gift_total_today = gift_total_today;
    }

    public void setHasGift(boolean hasGift) {
        this.hasGift = hasGift;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }
}
