/*
 * Opens the Matisse picker for images only, numbering selections up to maxCount and rendering
 * through Glide4Engine; the choice comes back to the activity's onActivityResult under
 * REQUEST_CODE_CHOOSE.
 */
package com.melnenia.box.util;

import android.app.Activity;

import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;

public class MatisseUtil {

    public static final int REQUEST_CODE_CHOOSE = 9;

    public static void selectedImage(Activity activity, int maxCount) {
        Matisse.from(activity)
                .choose(MimeType.ofImage())
                .countable(true)
                .maxSelectable(maxCount)
                .restrictOrientation(-1)
                .thumbnailScale(0.85f)
                .originalEnable(false)
                .maxOriginalSize(1)
                .imageEngine(new Glide4Engine())
                .forResult(REQUEST_CODE_CHOOSE);
    }
}
