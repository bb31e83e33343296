package com.melnenia.box.ui.view;

import androidx.recyclerview.widget.PagerSnapHelper;

/**
 * Snaps a horizontal strip (screenshots, played games) one item at a time after a fling or drag.
 */
public class PageSnapHelper extends PagerSnapHelper {
}
