/*
 * Response bean for a game tab: data holds two slide lists of IconBean and a list of BoxListBean
 * sections. Each list getter returns a fresh empty list when null, so a tab with no sections loops
 * zero times without a null check.
 */
package com.melnenia.box.bean.game;

import com.melnenia.box.bean.BaseRespBean;

import java.util.ArrayList;
import java.util.List;

public class GameTabBean extends BaseRespBean {

    private DataBean data;

    /**
     * Unlike the inner list getters, getData has no fallback and may return null.
     */
    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private List<IconBean> slide;
        private List<IconBean> slide2;
        private List<BoxListBean> box_list;

        public List<BoxListBean> getBox_list() {
            return box_list==null?new ArrayList<>():box_list;
        }

        public List<IconBean> getSlide() {
            return slide==null?new ArrayList<>():slide;
        }

        public List<IconBean> getSlide2() {
            return slide2==null?new ArrayList<>():slide2;
        }

        public void setBox_list(List<BoxListBean> box_list) {
            this.box_list = box_list;
        }

        public void setSlide(List<IconBean> slide) {
            this.slide = slide;
        }

        public void setSlide2(List<IconBean> slide2) {
            this.slide2 = slide2;
        }

    }
}
