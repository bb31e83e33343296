/*
 * One game entry in a list: a numeric id, a name, a summary, and nested category and resources
 * beans. Name and summary read as empty strings when null. Category and resources may come back as
 * null, so chained reads through them need a null check first.
 */
package com.melnenia.box.bean.game;

public class GameListBean {

    private int game_id;
    private String game_name;
    private String game_summary;
    private CategoryBean category;
    private ResourcesBean resources;

    public CategoryBean getCategory() {
        return category;
    }

    public int getGame_id() {
        return game_id;
    }

    public String getGame_name() {
        return game_name==null?"":game_name;
    }

    public String getGame_summary() {
        return game_summary==null?"":game_summary;
    }

    public ResourcesBean getResources() {
        return resources;
    }

    public void setCategory(CategoryBean category) {
        this.category = category;
    }

    public void setGame_id(int game_id) {
        this.game_id = game_id;
    }

    public void setGame_name(String game_name) {
        this.game_name = game_name;
    }

    public void setGame_summary(String game_summary) {
        this.game_summary = game_summary;
    }

    public void setResources(ResourcesBean resources) {
        this.resources = resources;
    }
}
