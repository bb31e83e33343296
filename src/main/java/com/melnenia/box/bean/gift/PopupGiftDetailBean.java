/*
 * Response for one gift's detail, as a flat DataBean of card number, game name and icon, gift text
 * fields, ids, counts and a state flag. It carries the game name and icon directly instead of
 * GiftBean's nested gamecommon and resources objects, and has no price, type or time fields.
 * String getters return "" for null, while ints read 0 and state reads false until set.
 */
package com.melnenia.box.bean.gift;

import com.melnenia.box.bean.BaseRespBean;

public class PopupGiftDetailBean extends BaseRespBean {
    private DataBean data;

    /**
     * Null until setData is called, so the nested getters cannot be reached safely without
     * checking this first.
     */
    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private String card_no;
        private int game_id;
        private String game_name;
        private String gift_content;
        private String gift_date;
        private int gift_id;
        private String gift_name;
        private String gift_note;
        private String gift_scope;
        private String icon;
        private int percent;
        private boolean state;
        private int total;
        private int uses;

        /**
         * An unset card number reads as "", so a test for whether a card exists must use isEmpty,
         * not a null check.
         */
        public String getCard_no() {
            return null == card_no ? "" : card_no;
        }

        public int getGame_id() {
            return game_id;
        }

        public String getGame_name() {
            return null == game_name ? "" : game_name;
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

        public String getGift_scope() {
            return null == gift_scope ? "" : gift_scope;
        }

        /**
         * The icon string is kept here rather than in a nested resources object, and reads as ""
         * when unset.
         */
        public String getIcon() {
            return null == icon ? "" : icon;
        }

        /**
         * percent, total and uses are stored as given; none is computed from the others.
         */
        public int getPercent() {
            return percent;
        }

        public int getTotal() {
            return total;
        }

        public int getUses() {
            return uses;
        }

        /**
         * Backed by a primitive boolean, so a detail whose state was never set reads false.
         */
        public boolean isState() {
            return state;
        }

        public void setCard_no(String card_no) {
            this.card_no = card_no;
        }

        public void setGame_id(int game_id) {
            this.game_id = game_id;
        }

        public void setGame_name(String game_name) {
            this.game_name = game_name;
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

        public void setGift_scope(String gift_scope) {
            this.gift_scope = gift_scope;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public void setPercent(int percent) {
            this.percent = percent;
        }

        public void setState(boolean state) {
            this.state = state;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public void setUses(int uses) {
            this.uses = uses;
        }
    }
}
