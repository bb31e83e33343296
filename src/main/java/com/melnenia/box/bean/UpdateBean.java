/*
 * Wraps the update check's data object, which getData returns as null when the response has none.
 * Inside it, the URL and content getters turn null into an empty string, while versionCode may be
 * null and forcedUpdate defaults to false.
 */
package com.melnenia.box.bean;

/**
 * Update check: the newest version and where to fetch it.
 */
public class UpdateBean extends BaseRespBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String versionCode;
        private String updateUrl;
        private String updateContent;
        private boolean forcedUpdate;

        public String getVersionCode() {
            return versionCode;
        }

        public String getUpdateUrl() {
            return updateUrl == null ? "" : updateUrl;
        }

        public String getUpdateContent() {
            return updateContent == null ? "" : updateContent;
        }

        public boolean isForcedUpdate() {
            return forcedUpdate;
        }
    }
}
