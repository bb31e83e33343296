/*
 * Response bean whose data carries a show flag, a game id, a URL and a jump_activity string, along
 * with the code and msg inherited from BaseRespBean.
 */
package com.melnenia.box.bean;

public class PosterBean extends BaseRespBean{

    private DataBean data;

    /**
     * Returns null when the response had no data part; unlike the string getters below, it has no
     * fallback.
     */
    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private int game_id;
        private String jump_activity;
        private boolean show;
        private String url;

        public int getGame_id() {
            return game_id;
        }

        public String getJump_activity() {
            return jump_activity==null?"":jump_activity;
        }

        public String getUrl() {
            return url==null?"":url;
        }

        /**
         * An unset show stays false and an unset game_id stays 0, so a missing field reads as "do
         * not show".
         */
        public boolean isShow() {
            return show;
        }

        public void setGame_id(int game_id) {
            this.game_id = game_id;
        }

        public void setJump_activity(String jump_activity) {
            this.jump_activity = jump_activity;
        }

        public void setShow(boolean show) {
            this.show = show;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
