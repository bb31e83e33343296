/*
 * Response bean for one game's detail. Its data carries the game info, news, the began and ready
 * server lists, related game icons, gifts and share data. The bean implements Parcelable, and
 * CREATOR builds instances through the protected Parcel constructor. Each list getter in DataBean
 * returns a fresh empty list when the field is null, while game_info and share are returned as
 * stored and may be null.
 */
package com.melnenia.box.bean.game;

import android.os.Parcel;
import android.os.Parcelable;

import com.melnenia.box.bean.BaseRespBean;
import com.melnenia.box.bean.gift.GiftBean;
import com.melnenia.box.bean.information.NewsBean;

import java.util.ArrayList;
import java.util.List;

public class GameDetailBean extends BaseRespBean implements Parcelable {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    //解析部分
    public static final Parcelable.Creator<GameDetailBean> CREATOR = new Parcelable.Creator<GameDetailBean>() {
        @Override
        public GameDetailBean createFromParcel(Parcel in) {
            return new GameDetailBean(in);
        }

        @Override
        public GameDetailBean[] newArray(int size) {
            return new GameDetailBean[size];
        }
    };

    protected GameDetailBean(Parcel in) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    /**
     * Holds the detail sections; the began and ready server lists share ServersListBean, so both
     * have the same name and time fields.
     */
    public static class DataBean {
        private GameInfoBean game_info;
        private List<NewsBean> news_list;
        private List<ServersListBean> began_servers_list;
        private List<ServersListBean> ready_servers_list;
        private List<GameIconBean> relation_list;
        private List<GiftBean> gift_list;
        private ShareBean share;

        public List<ServersListBean> getBegan_servers_list() {
            // When the field is null, each call creates a new empty list, so anything written to
            // that list is lost and two calls never return the same object.
            return began_servers_list==null?new ArrayList<>():began_servers_list;
        }

        public GameInfoBean getGame_info() {
            // Has no null fallback; a response without game_info yields null here.
            return game_info;
        }

        public List<GiftBean> getGift_list() {
            return gift_list==null?new ArrayList<>():gift_list;
        }

        public List<NewsBean> getNews_list() {
            return news_list==null?new ArrayList<>():news_list;
        }

        public List<ServersListBean> getReady_servers_list() {
            return ready_servers_list==null?new ArrayList<>():ready_servers_list;
        }

        public List<GameIconBean> getRelation_list() {
            return relation_list==null?new ArrayList<>():relation_list;
        }

        /**
         * Like getGame_info, this may return null.
         */
        public ShareBean getShare() {
            return share;
        }

        public void setBegan_servers_list(List<ServersListBean> began_servers_list) {
            this.began_servers_list = began_servers_list;
        }

        public void setGame_info(GameInfoBean game_info) {
            this.game_info = game_info;
        }

        public void setGift_list(List<GiftBean> gift_list) {
            this.gift_list = gift_list;
        }

        public void setNews_list(List<NewsBean> news_list) {
            this.news_list = news_list;
        }

        public void setReady_servers_list(List<ServersListBean> ready_servers_list) {
            this.ready_servers_list = ready_servers_list;
        }

        public void setRelation_list(List<GameIconBean> relation_list) {
            this.relation_list = relation_list;
        }

        public void setShare(ShareBean share) {
            this.share = share;
        }

        /**
         * One server entry; name and time are kept as the strings received and read back empty
         * when missing.
         */
        public static class ServersListBean {

            private String server_name;
            private String server_time;

            public String getServer_name() {
                return server_name==null?"":server_name;
            }

            public String getServer_time() {
                return server_time==null?"":server_time;
            }

            public void setServer_name(String server_name) {
                this.server_name = server_name;
            }

            public void setServer_time(String server_time) {
                this.server_time = server_time;
            }
        }
    }
}
