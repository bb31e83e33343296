/*
 * Abstract binding base for a single-field form backed by a BindViewModel. It holds two buttons
 * and one edit text passed in by the concrete binding.
 */
package com.melnenia.box.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.melnenia.box.viewmodel.personal.BindViewModel;

public abstract class PersonalSimpleBaseBinding extends ViewDataBinding {
  protected BindViewModel mViewModel;

  public final Button firstButton;

  public final Button secondButton;

  public final EditText editText;

  /**
   * textView11 is taken to match the subclass call but is not stored as a field.
   */
  protected PersonalSimpleBaseBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button firstButton, Button secondButton, EditText editText,
      TextView textView11) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.editText = editText;
  }
}
