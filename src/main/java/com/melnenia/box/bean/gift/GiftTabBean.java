/*
 * Models the gift tab response, whose data payload holds a gift list, a hot-game list and a slide
 * list of IconBean. Each list getter returns a fresh empty ArrayList when its field is null, so
 * callers can iterate without null checks. That empty list is not kept, though, so adding to it
 * changes nothing. Three GiftTabItem classes extend DataBean to reuse these lists as entries of a
 * multi-type list.
 */
package com.melnenia.box.bean.gift;

import com.melnenia.box.bean.BaseRespBean;
import com.melnenia.box.bean.game.IconBean;

import java.util.ArrayList;
import java.util.List;

public class GiftTabBean extends BaseRespBean {
    private DataBean data;

    /**
     * Returns null until set; only the nested list getters guard against null.
     */
    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private List<GiftBean> gift_list;
        private List<HotGameListBean> hot_game_list;
        private List<IconBean> slide;

        /**
         * When gift_list is set, the stored list itself comes back, so sorting or removing from it
         * changes this bean.
         */
        public List<GiftBean> getGift_list() {
            return null == gift_list ? new ArrayList<>() : gift_list;
        }

        public List<HotGameListBean> getHot_game_list() {
            return null == hot_game_list ? new ArrayList<>() : hot_game_list;
        }

        public List<IconBean> getSlide() {
            return null == slide ? new ArrayList<>() : slide;
        }

        public void setGift_list(List<GiftBean> gift_list) {
            this.gift_list = gift_list;
        }

        public void setHot_game_list(List<HotGameListBean> hot_game_list) {
            this.hot_game_list = hot_game_list;
        }

        public void setSlide(List<IconBean> slide) {
            this.slide = slide;
        }

        /**
         * One game in the hot list, with an id, a name, an icon and two gift counts; the counts
         * read 0 when unset.
         */
        public static class HotGameListBean {
            private String game_icon;
            private int game_id;
            private String game_name;
            private int gift_total;
            private int gift_total_today;

            public String getGame_icon() {
                return null == game_icon ? "" : game_icon;
            }

            public int getGame_id() {
                return game_id;
            }

            public String getGame_name() {
                return null == game_name ? "" : game_name;
            }

            public int getGift_total() {
                return gift_total;
            }

            public int getGift_total_today() {
                return gift_total_today;
            }

            public void setGame_icon(String game_icon) {
                this.game_icon = game_icon;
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
        }
    }
}
