/*
 * Response whose data pairs a GameInfoBean with a list of GiftBean. getGift_list returns an empty
 * list in place of null, while getGame_info returns null when unset.
 */
package com.melnenia.box.bean.gift;

import com.melnenia.box.bean.BaseRespBean;
import com.melnenia.box.bean.game.GameInfoBean;

import java.util.ArrayList;
import java.util.List;

public class PopupGameDialogBean extends BaseRespBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private GameInfoBean game_info;
        private List<GiftBean> gift_list;

        /**
         * Has no null fallback, unlike getGift_list, so check the result before use.
         */
        public GameInfoBean getGame_info() {
            return game_info;
        }

        public List<GiftBean> getGift_list() {
            return null == gift_list ? new ArrayList<>() : gift_list;
        }

        public void setGame_info(GameInfoBean game_info) {
            this.game_info = game_info;
        }

        public void setGift_list(List<GiftBean> gift_list) {
            this.gift_list = gift_list;
        }
    }
}
