/*
 * List item for one section, holding a title, a list of games and an optional ad block whose image
 * entries can pass through a Parcel. getItemType returns 65, which sets the view type a multi-type
 * adapter uses for it. The list getters return a new empty list when the field is null.
 */
package com.melnenia.box.bean.game;

import android.os.Parcel;
import android.os.Parcelable;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.ArrayList;
import java.util.List;

public class BoxListBean implements MultiItemEntity {

    private AdBean ad;
    private List<GameListBean> list;
    private String title;

    /**
     * Has no null fallback, unlike getList and getTitle.
     */
    public AdBean getAd() {
        return ad;
    }

    public List<GameListBean> getList() {
        return list==null?new ArrayList<>():list;
    }

    public String getTitle() {
        return title==null?"":title;
    }

    public void setAd(AdBean ad) {
        this.ad = ad;
    }

    public void setList(List<GameListBean> list) {
        this.list = list;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public int getItemType() {
        return 65;
    }

    public static class AdBean implements Parcelable {

        private boolean show;
        private List<IconBean> content;

        /**
         * Reads the show byte and then the IconBean list, in the same order that writeToParcel
         * writes them; changing one order without the other misreads the parcel.
         */
        protected AdBean(Parcel in) {
            show = in.readByte() != 0;
            content = in.createTypedArrayList(IconBean.CREATOR);
        }

        public static final Creator<AdBean> CREATOR = new Creator<AdBean>() {
            @Override
            public AdBean createFromParcel(Parcel in) {
                return new AdBean(in);
            }

            @Override
            public AdBean[] newArray(int size) {
                return new AdBean[size];
            }
        };

        public List<IconBean> getContent() {
            return content==null?new ArrayList<>():content;
        }

        public boolean isShow() {
            return show;
        }

        public void setContent(List<IconBean> content) {
            this.content = content;
        }

        public void setShow(boolean show) {
            this.show = show;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // show goes out as a single byte, 1 or 0, and the constructor turns it back into a
            // boolean by testing for non-zero.
            dest.writeByte((byte) (show ? 1 : 0));
            // A null content list comes back from the parcel as null, which getContent then
            // returns as an empty list.
            dest.writeTypedList(content);
        }

    }
}
