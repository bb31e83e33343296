/*
 * Connects the annotated fields and click handler of PopupDetailDialogFrag to the views inside a
 * given root, and later undoes that. The constructor looks up each required id, casts the view to
 * the field's type and stores it on the target. The three clickable views also get a debounced
 * listener that forwards to onViewClicked. They are kept here so that unbind can detach them.
 * unbind clears the target's fields and those listeners, and it can run only once.
 */
package com.melnenia.box.ui.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.layout.QMUIRelativeLayout;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;
import com.melnenia.box.R;

public class PopupDetailDialogFrag_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind, which is how a second unbind call is detected.
   */
  private PopupDetailDialogFrag target;

  private View mIvCloseView;

  private View mBtGetView;

  private View mBtStartView;

  public PopupDetailDialogFrag_ViewBinding(final PopupDetailDialogFrag target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with this description if the id is missing, so a layout lacking any
    // of these ids fails at bind time rather than later.
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'mIvClose' and method 'onViewClicked'");
    target.mIvClose = Utils.castView(view, R.id.iv_close, "field 'mIvClose'", ImageView.class);
    mIvCloseView = view;
    // DebouncingOnClickListener ignores repeat clicks until the main thread has moved past the
    // previous one, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mIvIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'mIvIcon'", QMUIRadiusImageView2.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mPbDetail = Utils.findRequiredViewAsType(source, R.id.pb_detail, "field 'mPbDetail'", ProgressBar.class);
    target.mTvRemaining = Utils.findRequiredViewAsType(source, R.id.tv_remaining, "field 'mTvRemaining'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bt_get, "field 'mBtGet' and method 'onViewClicked'");
    target.mBtGet = Utils.castView(view, R.id.bt_get, "field 'mBtGet'", Button.class);
    mBtGetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_start, "field 'mBtStart' and method 'onViewClicked'");
    target.mBtStart = Utils.castView(view, R.id.bt_start, "field 'mBtStart'", Button.class);
    mBtStartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", RecyclerView.class);
    target.layoutForImg = Utils.findRequiredViewAsType(source, R.id.layoutForImg, "field 'layoutForImg'", QMUIRelativeLayout.class);
  }

  @Override
  public void unbind() {
    // The field is copied and then nulled before anything is cleared, so a repeated unbind throws
    // instead of clearing twice.
    PopupDetailDialogFrag target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvClose = null;
    target.mIvIcon = null;
    target.mTvTitle = null;
    target.mPbDetail = null;
    target.mTvRemaining = null;
    target.mBtGet = null;
    target.mBtStart = null;
    target.mRv = null;
    target.layoutForImg = null;

    // The listeners are detached as well as the fields, so these views no longer hold a reference
    // back to the fragment.
    mIvCloseView.setOnClickListener(null);
    mIvCloseView = null;
    mBtGetView.setOnClickListener(null);
    mBtGetView = null;
    mBtStartView.setOnClickListener(null);
    mBtStartView = null;
  }
}
