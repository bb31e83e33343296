/*
 * Describes one gift entry: text fields, integer ids and counts, a pull flag, and two nested
 * objects for common game data and resources. Every String getter turns null into "", while
 * getGamecommon and getResources may return null. Int fields read 0 and the boolean reads false
 * until set. TabGiftBean extends this class, and GetGiftBean, SearchGiftBean, GiftTabBean.DataBean
 * and PopupGameDialogBean.DataBean hold instances of it.
 */
package com.melnenia.box.bean.gift;

import com.melnenia.box.bean.GameCommonBean;
import com.melnenia.box.bean.ResourcesBean;

public class GiftBean {
    private String card_no;
    private String create_time;
    private int game_id;
    private GameCommonBean gamecommon;
    private String gift_content;
    private String gift_date;
    private int gift_id;
    private String gift_name;
    private String gift_note;
    private int gift_price;
    private String gift_scope;
    private int gift_type;
    private boolean is_pull;
    private int percent;
    private ResourcesBean resources;
    private int total;
    private String update_time;
    private int uses;

    /**
     * Returns "" rather than null when no card number was set, so a check for a missing card must
     * use isEmpty.
     */
    public String getCard_no() {
        return null == card_no ? "" : card_no;
    }

    public String getCreate_time() {
        return null == create_time ? "" : create_time;
    }

    public int getGame_id() {
        return game_id;
    }

    /**
     * Unlike the String getters, this has no fallback, so a gift without common game data yields
     * null.
     */
    public GameCommonBean getGamecommon() {
        return gamecommon;
    }

    public String getGift_content() {
        return null == gift_content ? "" : gift_content;
    }

    public String getGift_date() {
        return null == gift_date ? "" : gift_date;
    }

    public int getGift_id() {
        return gift_id;
    }

    public String getGift_name() {
        return null == gift_name ? "" : gift_name;
    }

    public String getGift_note() {
        return null == gift_note ? "" : gift_note;
    }

    public int getGift_price() {
        return gift_price;
    }

    public String getGift_scope() {
        return null == gift_scope ? "" : gift_scope;
    }

    public int getGift_type() {
        return gift_type;
    }

    /**
     * percent, total and uses are independent ints; nothing here derives one from another, so each
     * must be set on its own.
     */
    public int getPercent() {
        return percent;
    }

    /**
     * Can be null, so callers reading nested resources must check it first.
     */
    public ResourcesBean getResources() {
        return resources;
    }

    public int getTotal() {
        return total;
    }

    public String getUpdate_time() {
        return null == update_time ? "" : update_time;
    }

    public int getUses() {
        return uses;
    }

    /**
     * Paired with setIs_pull, and reads false until that setter is called.
     */
    public boolean is_pull() {
        return is_pull;
    }

    public void setCard_no(String card_no) {
        this.card_no = card_no;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public void setGame_id(int game_id) {
        this.game_id = game_id;
    }

    public void setGamecommon(GameCommonBean gamecommon) {
        this.gamecommon = gamecommon;
    }

    public void setGift_content(String gift_content) {
        this.gift_content = gift_content;
    }

    public void setGift_date(String gift_date) {
        this.gift_date = gift_date;
    }

    public void setGift_id(int gift_id) {
        this.gift_id = gift_id;
    }

    public void setGift_name(String gift_name) {
        this.gift_name = gift_name;
    }

    public void setGift_note(String gift_note) {
        this.gift_note = gift_note;
    }

    public void setGift_price(int gift_price) {
        this.gift_price = gift_price;
    }

    public void setGift_scope(String gift_scope) {
        this.gift_scope = gift_scope;
    }

    public void setGift_type(int gift_type) {
        this.gift_type = gift_type;
    }

    public void setIs_pull(boolean is_pull) {
        this.is_pull = is_pull;
    }

    public void setPercent(int percent) {
        this.percent = percent;
    }

    public void setResources(ResourcesBean resources) {
        this.resources = resources;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public void setUpdate_time(String update_time) {
        this.update_time = update_time;
    }

    public void setUses(int uses) {
        this.uses = uses;
    }
}
