// Stand-in for Umeng Share's UMImage (com.umeng.socialize.media), which no registry serves: an
// image (here: by URL) attached to a share.
package com.umeng.socialize.media;

import android.content.Context;

public class UMImage {

    private final String url;

    public UMImage(Context context, String url) {
        this.url = url;
    }

    public String toUrl() {
        return url;
    }
}
