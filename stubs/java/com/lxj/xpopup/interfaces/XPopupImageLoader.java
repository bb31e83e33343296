// Stand-in for XPopup's XPopupImageLoader (com.lxj.xpopup.interfaces, the old API whose loadImage
// takes three arguments), which no registry serves: loads one image of the viewer into its
// ImageView; getImageFile gives the image's file (the stand-in viewer has no save button and does
// not ask for it).
package com.lxj.xpopup.interfaces;

import android.content.Context;
import android.widget.ImageView;

import java.io.File;

public interface XPopupImageLoader {

    void loadImage(int position, Object uri, ImageView imageView);

    File getImageFile(Context context, Object uri);
}
