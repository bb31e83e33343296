/*
 * Carries a user profile that Android can pass between components as a Parcelable. writeToParcel
 * writes fourteen fields in a fixed order, and the protected Parcel constructor, reached through
 * CREATOR, reads them back in the same order; the two sequences must stay aligned, or each later
 * value lands in the wrong field. Booleans travel as single bytes, 1 for true and 0 for false, and
 * String getters return "" instead of null.
 */
package com.melnenia.box.bean.personal;

import android.os.Parcel;
import android.os.Parcelable;

public class UserInfo implements Parcelable {

    /**
     * Declaration order here differs from parcel order; only the sequence in writeToParcel and the
     * Parcel constructor matters for marshalling.
     */
    private int user_coin;
    private int user_gift;
    private boolean phone_verify;
    private boolean real_certify;
    private String user_face;
    private int user_id;
    private String user_name;
    private String user_nickname;
    private String user_phone;
    private int user_point;
    private String real_name;
    private int vip_level;
    private String real_idcard;
    private boolean is_anonymity;

    /**
     * Creates an empty profile: ints are 0, booleans false and Strings null, which the getters
     * report as "".
     */
    public UserInfo() {
    }

    /**
     * Reads fields in exactly the order writeToParcel wrote them; a new field must be added at the
     * same position in both methods.
     */
    protected UserInfo(Parcel in) {
        user_id = in.readInt();
        user_name = in.readString();
        user_nickname = in.readString();
        user_face = in.readString();
        user_point = in.readInt();
        user_coin = in.readInt();
        user_gift = in.readInt();
        user_phone = in.readString();
        // Any nonzero byte becomes true, so the 1 written for true comes back as true and the 0
        // written for false comes back as false.
        phone_verify = in.readByte() != 0;
        real_idcard = in.readString();
        real_certify = in.readByte() != 0;
        vip_level = in.readInt();
        real_name = in.readString();
        is_anonymity = in.readByte() != 0;
    }

    /**
     * Android's Parcelable mechanism looks up this public static CREATOR field to rebuild
     * instances; createFromParcel delegates to the Parcel constructor, and newArray allocates a
     * typed array of null entries.
     */
    public static final Creator<UserInfo> CREATOR = new Creator<UserInfo>() {
        @Override
        public UserInfo createFromParcel(Parcel in) {
            return new UserInfo(in);
        }

        @Override
        public UserInfo[] newArray(int size) {
            return new UserInfo[size];
        }
    };

    public String getReal_idcard() {
        return real_idcard == null ? "" : real_idcard;
    }

    public String getReal_name() {
        return real_name == null ? "" : real_name;
    }

    public int getUser_coin() {
        return user_coin;
    }

    public String getUser_face() {
        return user_face == null ? "" : user_face;
    }

    public int getUser_gift() {
        return user_gift;
    }

    public int getUser_id() {
        return user_id;
    }

    public String getUser_name() {
        return user_name == null ? "" : user_name;
    }

    public String getUser_nickname() {
        return user_nickname == null ? "" : user_nickname;
    }

    public String getUser_phone() {
        return user_phone == null ? "" : user_phone;
    }

    public int getUser_point() {
        return user_point;
    }

    public int getVip_level() {
        return vip_level;
    }

    public boolean isPhone_verify() {
        return phone_verify;
    }

    public boolean isReal_certify() {
        return real_certify;
    }

    public boolean is_anonymity() {
        return is_anonymity;
    }

    public void setIs_anonymity(boolean is_anonymity) {
        this.is_anonymity = is_anonymity;
    }

    public void setPhone_verify(boolean phone_verify) {
        this.phone_verify = phone_verify;
    }

    public void setReal_certify(boolean real_certify) {
        this.real_certify = real_certify;
    }

    public void setReal_idcard(String real_idcard) {
        this.real_idcard = real_idcard;
    }

    public void setReal_name(String real_name) {
        this.real_name = real_name;
    }

    public void setUser_coin(int user_coin) {
        this.user_coin = user_coin;
    }

    public void setUser_face(String user_face) {
        this.user_face = user_face;
    }

    public void setUser_gift(int user_gift) {
        this.user_gift = user_gift;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public void setUser_nickname(String user_nickname) {
        this.user_nickname = user_nickname;
    }

    public void setUser_phone(String user_phone) {
        this.user_phone = user_phone;
    }

    public void setUser_point(int user_point) {
        this.user_point = user_point;
    }

    public void setVip_level(int vip_level) {
        this.vip_level = vip_level;
    }

    @Override
    public int describeContents() {
        // Returns 0, meaning no special objects such as file descriptors are flattened into the
        // parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order is user_id, user_name, user_nickname, user_face, user_point, user_coin,
        // user_gift, user_phone, phone_verify, real_idcard, real_certify, vip_level, real_name,
        // is_anonymity, and the constructor mirrors it.
        dest.writeInt(user_id);
        // The raw field is written, so a null name is still null after unparceling; the getter's
        // "" fallback applies only on read.
        dest.writeString(user_name);
        dest.writeString(user_nickname);
        dest.writeString(user_face);
        dest.writeInt(user_point);
        dest.writeInt(user_coin);
        dest.writeInt(user_gift);
        dest.writeString(user_phone);
        dest.writeByte((byte) (phone_verify ? 1 : 0));
        dest.writeString(real_idcard);
        dest.writeByte((byte) (real_certify ? 1 : 0));
        dest.writeInt(vip_level);
        dest.writeString(real_name);
        dest.writeByte((byte) (is_anonymity ? 1 : 0));
    }
}
