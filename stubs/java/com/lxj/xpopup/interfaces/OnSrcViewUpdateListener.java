// Stand-in for XPopup's OnSrcViewUpdateListener (com.lxj.xpopup.interfaces, the old 3-arg-loader
// API), which no registry serves: told when the image viewer turns to another image, so the caller
// can point it (updateSrcView) at the view that shows that image.
package com.lxj.xpopup.interfaces;

import com.lxj.xpopup.core.ImageViewerPopupView;

public interface OnSrcViewUpdateListener {

    void onSrcViewUpdate(ImageViewerPopupView popupView, int position);
}
