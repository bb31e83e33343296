// Stand-in for Umeng Share's UMImage (com.umeng.socialize.media), which no registry serves: an
// image (here: by URL) attached to a share; nothing here shows it, so it keeps nothing.
package com.umeng.socialize.media;

import android.content.Context;

public class UMImage {

    public UMImage(Context context, String url) {
    }
}
