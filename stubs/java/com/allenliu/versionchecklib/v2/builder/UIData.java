// Stand-in for versionchecklib 2.x's UIData (com.allenliu.versionchecklib.v2.builder), which no
// registry serves: what the update dialog shows (title, content) and the new version's download URL.
package com.allenliu.versionchecklib.v2.builder;

public class UIData {

    private String title;
    private String content;
    private String downloadUrl;

    private UIData() {
    }

    public static UIData create() {
        return new UIData();
    }

    public UIData setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
        return this;
    }

    public UIData setTitle(String title) {
        this.title = title;
        return this;
    }

    public UIData setContent(String content) {
        this.content = content;
        return this;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }
}
