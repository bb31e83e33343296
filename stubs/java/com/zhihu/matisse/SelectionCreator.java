// Stand-in for Matisse 0.5.x's SelectionCreator (com.zhihu.matisse), which no registry serves: sets
// up the picker (the setters the app calls) and forResult starts it.
package com.zhihu.matisse;

import android.app.Activity;
import android.content.Intent;

import com.zhihu.matisse.engine.ImageEngine;
import com.zhihu.matisse.internal.entity.SelectionSpec;
import com.zhihu.matisse.ui.MatisseActivity;

import java.util.Set;

public final class SelectionCreator {

    private final Matisse mMatisse;
    private final SelectionSpec mSelectionSpec;

    SelectionCreator(Matisse matisse, Set<MimeType> mimeTypes) {
        mMatisse = matisse;
        mSelectionSpec = SelectionSpec.getCleanInstance();
        mSelectionSpec.mimeTypeSet = mimeTypes;
    }

    /** Numbered check marks (1, 2, ...) instead of plain ones. */
    public SelectionCreator countable(boolean countable) {
        mSelectionSpec.countable = countable;
        return this;
    }

    public SelectionCreator maxSelectable(int maxSelectable) {
        if (maxSelectable < 1) {
            throw new IllegalArgumentException("maxSelectable must be greater than or equal to one");
        }
        mSelectionSpec.maxSelectable = maxSelectable;
        return this;
    }

    /** An ActivityInfo.SCREEN_ORIENTATION_* value for the picker. */
    public SelectionCreator restrictOrientation(int orientation) {
        mSelectionSpec.orientation = orientation;
        return this;
    }

    /** Thumbnail size as a share of the grid cell, in (0, 1]. */
    public SelectionCreator thumbnailScale(float scale) {
        if (scale <= 0f || scale > 1f) {
            throw new IllegalArgumentException("Thumbnail scale must be between (0.0, 1.0]");
        }
        mSelectionSpec.thumbnailScale = scale;
        return this;
    }

    /** Whether the picker offers sending the original (this picker always returns the files as they are). */
    public SelectionCreator originalEnable(boolean enable) {
        mSelectionSpec.originalable = enable;
        return this;
    }

    /** The largest original size in MB, when originals are offered. */
    public SelectionCreator maxOriginalSize(int size) {
        mSelectionSpec.originalMaxSize = size;
        return this;
    }

    public SelectionCreator imageEngine(ImageEngine imageEngine) {
        mSelectionSpec.imageEngine = imageEngine;
        return this;
    }

    /** Opens the picker; the chosen paths come back to onActivityResult(requestCode, RESULT_OK, data). */
    public void forResult(int requestCode) {
        Activity activity = mMatisse.getActivity();
        if (activity == null) {
            return;
        }
        activity.startActivityForResult(new Intent(activity, MatisseActivity.class), requestCode);
    }
}
