package com.melnenia.box.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.qmuiteam.qmui.widget.QMUITabSegment;
import com.qmuiteam.qmui.widget.QMUITopBar;

/**
 * Takes the tab segment, top bar and pager but keeps none of them as fields.
 */
public abstract class TabBaseBinding extends ViewDataBinding {
  protected TabBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      QMUITabSegment tabSegment, QMUITopBar topBar, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
