/*
 * Abstract binding base for the bind-phone form. It keeps a BindViewModel plus two buttons and two
 * edit texts that the concrete binding supplies after mapping its layout.
 */
package com.melnenia.box.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.melnenia.box.viewmodel.personal.BindViewModel;

public abstract class PersonalFormBaseBinding extends ViewDataBinding {
  protected BindViewModel mViewModel;

  public final Button firstButton;

  public final Button secondButton;

  public final EditText firstEditText;

  public final EditText secondEditText;

  /**
   * textView11 and view2 match the subclass's argument list but are not stored.
   */
  protected PersonalFormBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button firstButton, Button secondButton, EditText firstEditText, EditText secondEditText,
      TextView textView11, View view2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.firstEditText = firstEditText;
    this.secondEditText = secondEditText;
  }
}
