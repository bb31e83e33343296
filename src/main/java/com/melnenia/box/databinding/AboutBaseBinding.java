/*
 * Base class for the about-screen binding. It holds the view model and three text views that a
 * subclass passes to its constructor after mapping the layout.
 */
package com.melnenia.box.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.melnenia.box.viewmodel.MainViwModel;

public abstract class AboutBaseBinding extends ViewDataBinding {
  protected MainViwModel mViewModel;

  public final TextView versionText;

  public final TextView userAgreementText;

  public final TextView privacyText;

  /**
   * The ImageView and LinearLayout arguments are accepted but not stored, so only the three text
   * views become fields.
   */
  protected AboutBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView versionText, ImageView imageView7, LinearLayout linearLayout,
      TextView userAgreementText, TextView privacyText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.versionText = versionText;
    this.userAgreementText = userAgreementText;
    this.privacyText = privacyText;
  }
}
