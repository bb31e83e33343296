/*
 * Full description of one game: id, name, summary, content, type, status, on and off times, appid
 * and click count, plus nested category and resources beans. Every String getter returns an empty
 * string for null, while category and resources come back as stored.
 */
package com.melnenia.box.bean.game;

public class GameInfoBean {

    /**
     * game_id is a String here, while GameListBean and GameIconBean hold it as an int, so
     * comparing ids across these beans needs a conversion.
     */
    private String game_id;
    private String game_name;
    private String game_summary;
    private String game_content;
    private int game_type;
    private String game_status;
    /**
     * on_time and off_time stay as strings; this bean does no date parsing.
     */
    private String on_time;
    private String off_time;
    private String appid;
    private int click;
    private CategoryBean category;
    private ResourcesBean resources;

    public String getAppid() {
        return appid==null?"":appid;
    }

    /**
     * May return null; this bean applies no default to its nested beans.
     */
    public CategoryBean getCategory() {
        return category;
    }

    public int getClick() {
        return click;
    }

    public String getGame_content() {
        return game_content==null?"":game_content;
    }

    public String getGame_id() {
        return game_id==null?"":game_id;
    }

    public String getGame_name() {
        return game_name==null?"":game_name;
    }

    public String getGame_status() {
        return game_status==null?"":game_status;
    }

    public String getGame_summary() {
        return game_summary==null?"":game_summary;
    }

    public int getGame_type() {
        return game_type;
    }

    public String getOff_time() {
        return off_time==null?"":off_time;
    }

    public String getOn_time() {
        return on_time==null?"":on_time;
    }

    /**
     * Like getCategory, this may return null.
     */
    public ResourcesBean getResources() {
        return resources;
    }

    public void setAppid(String appid) {
        this.appid = appid;
    }

    public void setCategory(CategoryBean category) {
        this.category = category;
    }

    public void setClick(int click) {
        this.click = click;
    }

    public void setGame_content(String game_content) {
        this.game_content = game_content;
    }

    public void setGame_id(String game_id) {
        this.game_id = game_id;
    }

    public void setGame_name(String game_name) {
        this.game_name = game_name;
    }

    public void setGame_status(String game_status) {
        this.game_status = game_status;
    }

    public void setGame_summary(String game_summary) {
        this.game_summary = game_summary;
    }

    public void setGame_type(int game_type) {
        this.game_type = game_type;
    }

    public void setOff_time(String off_time) {
        this.off_time = off_time;
    }

    public void setOn_time(String on_time) {
        this.on_time = on_time;
    }

    public void setResources(ResourcesBean resources) {
        this.resources = resources;
    }
}
