/*
 * Holds a game icon URL, which reads back as an empty string when unset.
 */
package com.melnenia.box.bean;

public class ResourcesBean {

    private String game_icon;

    public String getGame_icon() {
        return game_icon==null?"":game_icon;
    }

    public void setGame_icon(String game_icon) {
        this.game_icon = game_icon;
    }
}
