/*
 * Response bean carrying one game's icon URL, id and name along with the inherited code and msg;
 * the string getters turn null into an empty string.
 */
package com.melnenia.box.bean.game;

import com.melnenia.box.bean.BaseRespBean;

public class GameIconBean extends BaseRespBean {

    private String game_icon;
    private int game_id;
    private String game_name;

    public String getGame_icon() {
        return game_icon==null?"":game_icon;
    }

    public int getGame_id() {
        return game_id;
    }

    public String getGame_name() {
        return game_name==null?"":game_name;
    }

    public void setGame_icon(String game_icon) {
        this.game_icon = game_icon;
    }

    public void setGame_id(int game_id) {
        this.game_id = game_id;
    }

    public void setGame_name(String game_name) {
        this.game_name = game_name;
    }
}
