// Stand-in for Umeng Share's UMWeb (com.umeng.socialize.media), which no registry serves: a web
// link card to share. Its link and title are kept for a test to read what was shared.
package com.umeng.socialize.media;

public class UMWeb {

    private final String url;
    private String title;

    public UMWeb(String url) {
        this.url = url;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /** Nothing here shows the card, so its description and thumbnail are not kept. */
    public void setDescription(String description) {
    }

    public void setThumb(UMImage thumb) {
    }

    public String toUrl() {
        return url;
    }

    public String getTitle() {
        return title;
    }
}
