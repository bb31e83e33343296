package com.melnenia.box.ui.view;

import android.content.Context;

import androidx.annotation.DrawableRes;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;

/**
 * A list divider drawn with the given drawable between the rows, in the given orientation.
 */
public class SimpleDividerDecoration extends DividerItemDecoration {

    public SimpleDividerDecoration(Context context, int orientation, @DrawableRes int drawableRes) {
        super(context, orientation);
        // setDrawable rejects null, so drawableRes must name a drawable that resolves for this
        // context.
        setDrawable(ContextCompat.getDrawable(context, drawableRes));
    }
}
