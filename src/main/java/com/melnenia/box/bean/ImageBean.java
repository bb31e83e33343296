/*
 * Holds one image URL, which reads back as an empty string when unset.
 */
package com.melnenia.box.bean;

public class ImageBean {

    private String imageUrl;

    public String getImageUrl() {
        return imageUrl==null?"":imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }
}
