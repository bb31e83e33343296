// Stand-in for Matisse 0.5.x's SelectionSpec (com.zhihu.matisse.internal.entity), which no registry
// serves: the settings of the picker being opened, read by MatisseActivity.
package com.zhihu.matisse.internal.entity;

import android.content.pm.ActivityInfo;

import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.engine.ImageEngine;

import java.util.Set;

public final class SelectionSpec {

    private static final SelectionSpec INSTANCE = new SelectionSpec();

    public Set<MimeType> mimeTypeSet;
    public boolean countable;
    public int maxSelectable = 1;
    public int orientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED;
    public float thumbnailScale = 0.5f;
    public boolean originalable;
    public int originalMaxSize = Integer.MAX_VALUE;
    public ImageEngine imageEngine;

    private SelectionSpec() {
    }

    public static SelectionSpec getInstance() {
        return INSTANCE;
    }

    /** Back to the defaults, for a new picker. */
    public static SelectionSpec getCleanInstance() {
        INSTANCE.mimeTypeSet = null;
        INSTANCE.countable = false;
        INSTANCE.maxSelectable = 1;
        INSTANCE.orientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED;
        INSTANCE.thumbnailScale = 0.5f;
        INSTANCE.originalable = false;
        INSTANCE.originalMaxSize = Integer.MAX_VALUE;
        INSTANCE.imageEngine = null;
        return INSTANCE;
    }
}
