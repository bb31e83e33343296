/*
 * Holds a search response: the inherited base fields plus a list of DataBean entries, each one
 * game with its category, click value, id, name, summary and resources. The string getters turn a
 * missing value into an empty string, so callers can show them without null checks. Category and
 * resources are returned as stored and may be null.
 */
package com.melnenia.box.bean.search;

import com.melnenia.box.bean.BaseRespBean;
import com.melnenia.box.bean.game.CategoryBean;
import com.melnenia.box.bean.game.ResourcesBean;

import java.util.List;

public class SearchGameBean extends BaseRespBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * This is an inner, non-static class, so each instance is tied to an enclosing SearchGameBean;
     * game_id stays 0 when it is never set.
     */
    public class DataBean {

        private CategoryBean category;
        private String click;
        private int game_id;
        private String game_name;
        private String game_summary;
        private ResourcesBean resources;

        public CategoryBean getCategory() {
            return category;
        }

        /**
         * click is kept as a String, not a number, and null becomes "".
         */
        public String getClick() {
            return click == null ? "" : click;
        }

        public int getGame_id() {
            return game_id;
        }

        public String getGame_name() {
            return game_name == null ? "" : game_name;
        }

        public String getGame_summary() {
            return game_summary == null ? "" : game_summary;
        }

        public ResourcesBean getResources() {
            return resources;
        }

        public void setCategory(CategoryBean category) {
            this.category = category;
        }

        public void setClick(String click) {
            this.click = click;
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
}
