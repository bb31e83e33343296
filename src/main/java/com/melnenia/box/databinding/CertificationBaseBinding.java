/*
 * Abstract binding base that keeps a CertificationViewModel reference plus one button and two edit
 * texts, all supplied by a subclass constructor.
 */
package com.melnenia.box.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.databinding.ViewDataBinding;

import com.melnenia.box.viewmodel.personal.CertificationViewModel;

public abstract class CertificationBaseBinding extends ViewDataBinding {
  protected CertificationViewModel viewModel;

  public final Button firstButton;

  public final EditText firstEditText;

  public final EditText secondEditText;

  /**
   * The three views are final and assigned only here, so a subclass must hand them to this
   * constructor.
   */
  protected CertificationBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button firstButton, EditText firstEditText, EditText secondEditText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstButton = firstButton;
    this.firstEditText = firstEditText;
    this.secondEditText = secondEditText;
  }
}
