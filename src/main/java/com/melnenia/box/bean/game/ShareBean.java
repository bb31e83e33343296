package com.melnenia.box.bean.game;

/**
 * What a share hands on: the link, its title and text, and an image (may be null).
 */
public class ShareBean {
    private String link;
    private String title;
    private String desc;
    private String imgurl;

    public String getLink() {
        return link == null ? "" : link;
    }

    public String getTitle() {
        return title == null ? "" : title;
    }

    public String getDesc() {
        return desc == null ? "" : desc;
    }

    public String getImgurl() {
        // Unlike the other getters, this can return null, so check it before loading an image.
        return imgurl;
    }
}
