/*
 * Abstract binding base for a form with two buttons and two edit texts backed by a BindViewModel.
 * The concrete binding passes in the mapped views and fills mViewModel through its setter.
 */
package com.melnenia.box.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.melnenia.box.viewmodel.personal.BindViewModel;

public abstract class PersonalBaseBinding extends ViewDataBinding {
  protected BindViewModel mViewModel;

  public final Button firstButton;

  public final Button secondButton;

  public final EditText firstEditText;

  public final EditText secondEditText;

  /**
   * textView11 and view2 are accepted to match the subclass call but are not kept, so only the
   * buttons and edit texts become fields.
   */
  protected PersonalBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button firstButton, Button secondButton, EditText firstEditText, EditText secondEditText,
      TextView textView11, View view2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.firstEditText = firstEditText;
    this.secondEditText = secondEditText;
  }
}
