// Stand-in for XPopup (com.lxj.xpopup.XPopup, lxj, the old API), which no registry serves: the
// popups' primary colour and the Builder that makes the image viewer.
package com.lxj.xpopup;

import android.content.Context;
import android.graphics.Color;
import android.widget.ImageView;

import com.lxj.xpopup.core.ImageViewerPopupView;
import com.lxj.xpopup.interfaces.OnSrcViewUpdateListener;
import com.lxj.xpopup.interfaces.XPopupImageLoader;

import java.util.List;

public class XPopup {

    private static int primaryColor = Color.parseColor("#121212");

    public static void setPrimaryColor(int color) {
        primaryColor = color;
    }

    public static int getPrimaryColor() {
        return primaryColor;
    }

    public static class Builder {

        private final Context context;

        public Builder(Context context) {
            this.context = context;
        }

        /**
         * A full-screen viewer of urls opened at currentPosition; srcView is the view the image
         * was tapped in, imageLoader loads each image.
         */
        public ImageViewerPopupView asImageViewer(ImageView srcView, int currentPosition, List<Object> urls,
                                                  OnSrcViewUpdateListener srcViewUpdateListener,
                                                  XPopupImageLoader imageLoader) {
            return new ImageViewerPopupView(context, srcView, currentPosition, urls,
                    srcViewUpdateListener, imageLoader);
        }
    }
}
