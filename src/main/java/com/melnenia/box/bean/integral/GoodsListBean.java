/*
 * Nested data holders for a paged list of goods: the outer bean, extending BaseRespBean, holds one
 * DataBean, which holds a page number and a list of GoodsList entries. GoodsList implements
 * Parcelable, so an entry can be flattened into an Android Parcel with writeToParcel and rebuilt
 * through CREATOR, which calls the protected Parcel constructor. That constructor and
 * writeToParcel must handle the same thirteen fields in the same order, because a Parcel is read
 * back by position and carries no field names.
 */
package com.melnenia.box.bean.integral;

import android.os.Parcel;
import android.os.Parcelable;

import com.melnenia.box.bean.BaseRespBean;

import java.util.ArrayList;
import java.util.List;

public class GoodsListBean extends BaseRespBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private int page;
        private List<GoodsList> list;

        public List<GoodsList> getList() {
            // When list is null a new empty ArrayList is returned but not stored, so items added
            // to that result are lost; call setList first to get a list that stays in the bean.
            return list == null ? new ArrayList<>() : list;
        }

        public int getPage() {
            return page;
        }

        public void setList(List<GoodsList> list) {
            this.list = list;
        }

        public void setPage(int page) {
            this.page = page;
        }

        /**
         * One goods entry: its int fields default to 0, its String getters map null to "", and
         * goods_image holds several image strings next to the single goods_image_main.
         */
        public static class GoodsList implements Parcelable {

            private int goods_id;
            private String goods_name;
            private String goods_addtime;
            private String goods_edittime;
            private String goods_jingle;
            private String goods_body;
            private String mobile_body;
            private int goods_storage;
            private int goods_state;
            private int goods_sort;
            private List<String> goods_image;
            private String goods_price;
            private String goods_image_main;

            /**
             * Reads fields in exactly the order writeToParcel writes them. For example, if the
             * reads of goods_price and goods_image_main were swapped here, the price string would
             * land in goods_image_main with no error, because both are plain strings at adjacent
             * positions.
             */
            protected GoodsList(Parcel in) {
                goods_id = in.readInt();
                goods_name = in.readString();
                goods_addtime = in.readString();
                goods_edittime = in.readString();
                goods_jingle = in.readString();
                goods_body = in.readString();
                mobile_body = in.readString();
                goods_storage = in.readInt();
                goods_state = in.readInt();
                goods_sort = in.readInt();
                // createStringArrayList pairs with writeStringList on the writing side; a null
                // list written there comes back as null here, and getGoods_image then turns that
                // into an empty list.
                goods_image = in.createStringArrayList();
                goods_price = in.readString();
                goods_image_main = in.readString();
            }

            /**
             * Android looks up this static CREATOR field to rebuild parcelled objects; newArray
             * only allocates an array of the given size filled with nulls.
             */
            public static final Creator<GoodsList> CREATOR = new Creator<GoodsList>() {
                @Override
                public GoodsList createFromParcel(Parcel in) {
                    return new GoodsList(in);
                }

                @Override
                public GoodsList[] newArray(int size) {
                    return new GoodsList[size];
                }
            };

            /**
             * Getter for goods_price; like the other String getters it returns "" when the field
             * is null.
             */
            public String getGoodsPrice() {
                return goods_price == null ? "" : goods_price;
            }

            public String getGoods_addtime() {
                return goods_addtime == null ? "" : goods_addtime;
            }

            public String getGoods_body() {
                return goods_body == null ? "" : goods_body;
            }

            public String getGoods_edittime() {
                return goods_edittime == null ? "" : goods_edittime;
            }

            public int getGoods_id() {
                return goods_id;
            }

            public List<String> getGoods_image() {
                // Same pattern as getList: a null goods_image yields a fresh empty list that is
                // not kept in the entry.
                return goods_image == null ? new ArrayList<>() : goods_image;
            }

            public String getGoods_image_main() {
                return goods_image_main == null ? "" : goods_image_main;
            }

            public String getGoods_jingle() {
                return goods_jingle == null ? "" : goods_jingle;
            }

            public String getGoods_name() {
                return goods_name == null ? "" : goods_name;
            }

            public int getGoods_sort() {
                return goods_sort;
            }

            public int getGoods_state() {
                return goods_state;
            }

            public int getGoods_storage() {
                return goods_storage;
            }

            public String getMobile_body() {
                return mobile_body == null ? "" : mobile_body;
            }

            public void setGoods_addtime(String goods_addtime) {
                this.goods_addtime = goods_addtime;
            }

            public void setGoods_body(String goods_body) {
                this.goods_body = goods_body;
            }

            public void setGoods_edittime(String goods_edittime) {
                this.goods_edittime = goods_edittime;
            }

            public void setGoods_id(int goods_id) {
                this.goods_id = goods_id;
            }

            public void setGoods_image(List<String> goods_image) {
                this.goods_image = goods_image;
            }

            public void setGoods_image_main(String goods_image_main) {
                this.goods_image_main = goods_image_main;
            }

            public void setGoods_jingle(String goods_jingle) {
                this.goods_jingle = goods_jingle;
            }

            public void setGoods_name(String goods_name) {
                this.goods_name = goods_name;
            }

            public void setGoods_price(String goods_price) {
                this.goods_price = goods_price;
            }

            public void setGoods_sort(int goods_sort) {
                this.goods_sort = goods_sort;
            }

            public void setGoods_state(int goods_state) {
                this.goods_state = goods_state;
            }

            public void setGoods_storage(int goods_storage) {
                this.goods_storage = goods_storage;
            }

            public void setMobile_body(String mobile_body) {
                this.mobile_body = mobile_body;
            }

            @Override
            public int describeContents() {
                // Returning 0 declares that none of the written fields is a file descriptor.
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // Ints and Strings are written in a fixed sequence; a field added later must be
                // written here and read at the same position in the Parcel constructor, or every
                // field after it shifts.
                dest.writeInt(goods_id);
                dest.writeString(goods_name);
                dest.writeString(goods_addtime);
                dest.writeString(goods_edittime);
                dest.writeString(goods_jingle);
                dest.writeString(goods_body);
                dest.writeString(mobile_body);
                dest.writeInt(goods_storage);
                dest.writeInt(goods_state);
                dest.writeInt(goods_sort);
                dest.writeStringList(goods_image);
                dest.writeString(goods_price);
                dest.writeString(goods_image_main);
            }
        }
    }
}
