/*
 * Plain data holder, extending BaseRespBean, for one news record: numeric ids for the item, its
 * class and its game, a click count, text fields, three nested beans and a showLine flag. Fields
 * are filled through the setters and read through the getters, and no method reads or changes any
 * field but its own.
 */
package com.melnenia.box.bean.information;

import com.melnenia.box.bean.BaseRespBean;
import com.melnenia.box.bean.ClassInfoBean;
import com.melnenia.box.bean.GameCommonBean;
import com.melnenia.box.bean.ResourcesBean;

public class NewsBean extends BaseRespBean {

    private int class_id;
    private String create_time;
    private String update_time;
    private String image;
    private int click;
    private int news_id;
    private String title;
    private String description;
    private String url;
    private int game_id;
    private GameCommonBean gamecommon;
    private ClassInfoBean classinfo;
    private ResourcesBean resources;
    /**
     * Defaults to false when no setter has run, just as the int fields default to 0.
     */
    private boolean showLine;

    public int getClass_id() {
        return class_id;
    }

    public ClassInfoBean getClassinfo() {
        return classinfo;
    }

    public int getClick() {
        return click;
    }

    /**
     * Every String getter here maps null to an empty string, so callers can use the result
     * directly: setting null and reading back gives "" rather than null.
     */
    public String getCreate_time() {
        return create_time == null ? "" : create_time;
    }

    public String getDescription() {
        return description == null ? "" : description;
    }

    public int getGame_id() {
        return game_id;
    }

    /**
     * The three nested-bean getters, unlike the String ones, return the field as it is, so they
     * yield null until the matching setter has been called with a value.
     */
    public GameCommonBean getGamecommon() {
        return gamecommon;
    }

    public String getImage() {
        return image == null ? "" : image;
    }

    public int getNews_id() {
        return news_id;
    }

    public ResourcesBean getResources() {
        return resources;
    }

    public String getTitle() {
        return title == null ? "" : title;
    }

    public String getUpdate_time() {
        return update_time == null ? "" : update_time;
    }

    public String getUrl() {
        return url == null ? "" : url;
    }

    public boolean isShowLine() {
        return showLine;
    }

    public void setClass_id(int class_id) {
        this.class_id = class_id;
    }

    public void setClassinfo(ClassInfoBean classinfo) {
        this.classinfo = classinfo;
    }

    public void setClick(int click) {
        this.click = click;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setGame_id(int game_id) {
        this.game_id = game_id;
    }

    public void setGamecommon(GameCommonBean gamecommon) {
        this.gamecommon = gamecommon;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setNews_id(int news_id) {
        this.news_id = news_id;
    }

    public void setResources(ResourcesBean resources) {
        this.resources = resources;
    }

    public void setShowLine(boolean showLine) {
        this.showLine = showLine;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUpdate_time(String update_time) {
        this.update_time = update_time;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
