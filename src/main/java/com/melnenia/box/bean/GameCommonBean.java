/*
 * Holds a game name, which reads back as an empty string when unset.
 */
package com.melnenia.box.bean;

public class GameCommonBean {

    private String game_name;

    public String getGame_name() {
        return game_name==null?"":game_name;
    }

    public void setGame_name(String game_name) {
        this.game_name = game_name;
    }
}
