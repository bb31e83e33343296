/*
 * Holds image and URL strings plus an image list; unset strings read as "" and an unset list reads
 * as empty.
 */
package com.melnenia.box.bean.game;

import java.util.ArrayList;
import java.util.List;

public class ResourcesBean {
    private String app_banner;
    private String game_icon;
    private List<String> game_imgs;
    private String game_wdurl;

    public String getApp_banner() {
        return null == app_banner ? "" : app_banner;
    }

    public String getGame_icon() {
        return null == game_icon ? "" : game_icon;
    }

    /**
     * When the field is null, each call makes a new empty ArrayList that is not stored, so items
     * added to it are lost. When the field is set, the stored list itself is returned, so changes
     * to it change this bean.
     */
    public List<String> getGame_imgs() {
        return null == game_imgs ? new ArrayList<>() : game_imgs;
    }

    public String getGame_wdurl() {
        return null == game_wdurl ? "" : game_wdurl;
    }

    public void setApp_banner(String app_banner) {
        this.app_banner = app_banner;
    }

    public void setGame_icon(String game_icon) {
        this.game_icon = game_icon;
    }

    public void setGame_imgs(List<String> game_imgs) {
        this.game_imgs = game_imgs;
    }

    public void setGame_wdurl(String game_wdurl) {
        this.game_wdurl = game_wdurl;
    }
}
