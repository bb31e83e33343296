/*
 * Connects the annotated fields and click handler of PopupGameDialogFrag to the views inside a
 * given root, and later undoes that. Each required id is looked up and cast into the target's
 * field. The close and start views also get a debounced listener that forwards to onViewClicked.
 * They are kept here so that unbind can detach them. unbind nulls the fields and listeners and
 * throws if called again.
 */
package com.melnenia.box.ui.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.layout.QMUIRelativeLayout;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;
import com.melnenia.box.R;

public class PopupGameDialogFrag_ViewBinding implements Unbinder {
  private PopupGameDialogFrag target;

  private View mIvCloseView;

  private View mBtStartView;

  public PopupGameDialogFrag_ViewBinding(final PopupGameDialogFrag target, View source) {
    this.target = target;

    View view;
    // Throws with this description when the id is missing, so a layout lacking any bound id fails
    // during binding.
    view = Utils.findRequiredView(source, R.id.iv_popup_close, "field 'mIvClose' and method 'onViewClicked'");
    target.mIvClose = Utils.castView(view, R.id.iv_popup_close, "field 'mIvClose'", ImageView.class);
    mIvCloseView = view;
    // The debounced listener ignores repeat clicks until the main thread has moved past the
    // previous one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mIvIcon = Utils.findRequiredViewAsType(source, R.id.iv_popup_icon, "field 'mIvIcon'", QMUIRadiusImageView2.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_popup_title, "field 'mTvTitle'", TextView.class);
    target.mTvDescribe = Utils.findRequiredViewAsType(source, R.id.tv_describe, "field 'mTvDescribe'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bt_popup_start, "field 'mBtStart' and method 'onViewClicked'");
    target.mBtStart = Utils.castView(view, R.id.bt_popup_start, "field 'mBtStart'", Button.class);
    mBtStartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mRv = Utils.findRequiredViewAsType(source, R.id.rv_popup, "field 'mRv'", RecyclerView.class);
    target.layoutForImg = Utils.findRequiredViewAsType(source, R.id.layoutForImg, "field 'layoutForImg'", QMUIRelativeLayout.class);
  }

  @Override
  public void unbind() {
    PopupGameDialogFrag target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvClose = null;
    target.mIvIcon = null;
    target.mTvTitle = null;
    target.mTvDescribe = null;
    target.mBtStart = null;
    target.mRv = null;
    target.layoutForImg = null;

    // Detaching the listeners removes the views' references back to the fragment.
    mIvCloseView.setOnClickListener(null);
    mIvCloseView = null;
    mBtStartView.setOnClickListener(null);
    mBtStartView = null;
  }
}
