/*
 * Models a response whose data payload holds an activity block, a notice block, an Android play
 * URL and a share object, nested as PlayGameBean, then DataBean, then ActivityBean or NoticeBean.
 * String getters at every level turn a null field into "", so callers can read text without null
 * checks. The object getters (getData, getActivity, getNotice, getShare) return whatever was set,
 * including null. Boolean show flags read false until they are set.
 */
package com.melnenia.box.bean.game;

import com.melnenia.box.bean.BaseRespBean;

public class PlayGameBean extends BaseRespBean {
    private DataBean data;

    /**
     * Returns null until setData is called, so callers must check it before reading any nested
     * field.
     */
    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private ActivityBean activity;
        private NoticeBean notice;
        private String playurl_android;
        private ShareBean share;

        public ActivityBean getActivity() {
            return activity;
        }

        public NoticeBean getNotice() {
            return notice;
        }

        /**
         * A missing URL comes back as "", not null, so a caller testing whether a URL was supplied
         * must use isEmpty rather than a null check.
         */
        public String getPlayurl_android() {
            return null == playurl_android ? "" : playurl_android;
        }

        public ShareBean getShare() {
            return share;
        }

        public void setActivity(ActivityBean activity) {
            this.activity = activity;
        }

        public void setNotice(NoticeBean notice) {
            this.notice = notice;
        }

        public void setPlayurl_android(String playurl_android) {
            this.playurl_android = playurl_android;
        }

        public void setShare(ShareBean share) {
            this.share = share;
        }

        /**
         * Activity block with three text fields that read as "" when unset, plus a show flag.
         */
        public static class ActivityBean {
            private String content;
            private boolean show;
            private String title;
            private String url;

            public String getContent() {
                return null == content ? "" : content;
            }

            public String getTitle() {
                return null == title ? "" : title;
            }

            public String getUrl() {
                return null == url ? "" : url;
            }

            /**
             * Backed by a primitive field, so this is false unless setShow(true) was called.
             */
            public boolean isShow() {
                return show;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public void setShow(boolean show) {
                this.show = show;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public void setUrl(String url) {
                this.url = url;
            }
        }

        /**
         * Same shape as ActivityBean, minus the url field.
         */
        public static class NoticeBean {
            private String content;
            private boolean show;
            private String title;

            public String getContent() {
                return null == content ? "" : content;
            }

            public String getTitle() {
                return null == title ? "" : title;
            }

            public boolean isShow() {
                return show;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public void setShow(boolean show) {
                this.show = show;
            }

            public void setTitle(String title) {
                this.title = title;
            }
        }
    }
}
