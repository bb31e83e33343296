/*
 * Abstract binding base for a tabbed screen. A subclass such as IntegralBinding maps its layout
 * and passes the three views to the constructor, after which they are fixed.
 */
package com.melnenia.box.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.qmuiteam.qmui.widget.tab.QMUITabSegment;
import com.qmuiteam.qmui.widget.QMUITopBar;

/**
 * Keeps the tab segment, top bar and pager as fields.
 */
public abstract class TabBaseBinding extends ViewDataBinding {
  public final QMUITabSegment tabSegment;
  public final QMUITopBar topBar;
  public final ViewPager viewPager;

  /**
   * The argument order is tab segment, top bar, pager, so subclass callers must cast their slots
   * in that order.
   */
  protected TabBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      QMUITabSegment tabSegment, QMUITopBar topBar, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabSegment = tabSegment;
    this.topBar = topBar;
    this.viewPager = viewPager;
  }
}
