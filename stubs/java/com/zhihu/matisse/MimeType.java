// Stand-in for Matisse 0.5.x's MimeType (com.zhihu.matisse), which no registry serves: the image
// types the picker may offer, by MIME type and file extension.
package com.zhihu.matisse;

import java.util.Arrays;
import java.util.EnumSet;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

/**
 * Only image types here, whereas Matisse's MimeType also lists video types.
 */
public enum MimeType {

    JPEG("image/jpeg", "jpg", "jpeg"),
    PNG("image/png", "png"),
    GIF("image/gif", "gif"),
    BMP("image/x-ms-bmp", "bmp"),
    WEBP("image/webp", "webp");

    private final String mMimeTypeName;
    private final Set<String> mExtensions;

    MimeType(String mimeTypeName, String... extensions) {
        mMimeTypeName = mimeTypeName;
        mExtensions = new HashSet<>(Arrays.asList(extensions));
    }

    public static Set<MimeType> ofImage() {
        return EnumSet.of(JPEG, PNG, GIF, BMP, WEBP);
    }

    /** Whether a file of this MIME type (may be null) or this name is of this type. */
    public boolean checkType(String mimeType, String fileName) {
        if (mMimeTypeName.equals(mimeType)) {
            return true;
        }
        if (fileName == null) {
            return false;
        }
        int dot = fileName.lastIndexOf('.');
        return dot >= 0 && mExtensions.contains(fileName.substring(dot + 1).toLowerCase(Locale.US));
    }

    @Override
    public String toString() {
        return mMimeTypeName;
    }
}
