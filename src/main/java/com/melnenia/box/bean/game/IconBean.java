/*
 * Slide or ad entry with a title, an image URL and a game id, which can be passed through a
 * Parcel. writeToParcel and the protected Parcel constructor handle the three fields in one fixed
 * order, and CREATOR rebuilds instances and arrays from that.
 */
package com.melnenia.box.bean.game;

import android.os.Parcel;
import android.os.Parcelable;

public class IconBean implements Parcelable {

    private String title;
    private String image;
    private int game_id;

    /**
     * Fields are read as title, image, then game_id, matching writeToParcel; reordering one side
     * without the other shifts the values, so for example image would land in title.
     */
    protected IconBean(Parcel in) {
        title = in.readString();
        image = in.readString();
        game_id = in.readInt();
    }

    public static final Creator<IconBean> CREATOR = new Creator<IconBean>() {
        @Override
        public IconBean createFromParcel(Parcel in) {
            return new IconBean(in);
        }

        @Override
        public IconBean[] newArray(int size) {
            return new IconBean[size];
        }
    };

    public int getGame_id() {
        return game_id;
    }

    public String getImage() {
        return image==null?"":image;
    }

    public String getTitle() {
        return title==null?"":title;
    }

    public void setGame_id(int game_id) {
        this.game_id = game_id;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(image);
        dest.writeInt(game_id);
    }
}
