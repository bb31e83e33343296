/*
 * Describes one payment option (position, image resource int, title, payment) that can be sorted
 * by position and passed through an Android Parcel. compareTo orders options by position, and the
 * Parcel form writes imgSrc, title and payment, then a presence byte and the position.
 */
package com.melnenia.box.bean.payment;

import android.os.Parcel;
import android.os.Parcelable;

public class PaymentListBean implements Comparable<PaymentListBean>, Parcelable {


    public static final Creator<PaymentListBean> CREATOR = new Creator<PaymentListBean>() {
        @Override
        public PaymentListBean createFromParcel(Parcel in) {
            return new PaymentListBean(in);
        }

        @Override
        public PaymentListBean[] newArray(int size) {
            return new PaymentListBean[size];
        }
    };
    /**
     * A boxed Integer so it can hold null; the constructor takes a primitive int that is
     * autoboxed, so only setPosition or unparcelling can leave it null.
     */
    private Integer position;
    private int imgSrc;
    private String title;
    private String payment;

    public PaymentListBean(int position, int imgSrc, String title, String payment)
    {
        this.position = position;
        this.imgSrc = imgSrc;
        this.title = title;
        this.payment = payment;
    }

    public PaymentListBean(Parcel in) {
        imgSrc = in.readInt();
        title = in.readString();
        payment = in.readString();
        // A zero marker byte means no position was written; any other byte means an int follows.
        // For example, position 2 is written as byte 1 then int 2, and null as byte 0 alone.
        if (in.readByte() == 0) {
            position = null;
        } else {
            position = in.readInt();
        }
    }

    public int getImgSrc()
    {
        return imgSrc;
    }

    public void setImgSrc(int imgSrc)
    {
        this.imgSrc = imgSrc;
    }

    public String getPayment() {
        return payment == null ? "" : payment;
    }

    public Integer getPosition() {
        return position;
    }

    public String getTitle()
    {
        return title == null ? "" : title;
    }

    public void setPayment(String payment) {
        this.payment = payment;
    }

    public void setPosition(Integer position) {
        this.position = position;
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
        dest.writeInt(imgSrc);
        dest.writeString(title);
        dest.writeString(payment);
        if (position == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(position);
        }
    }

    @Override
    public int compareTo(PaymentListBean paymentListBean) {
        // Orders by ascending position through Integer.compareTo, so options at positions 3, 1 and
        // 2 sort to 1, 2, 3.
        return this.position.compareTo(paymentListBean.getPosition());
    }
}
