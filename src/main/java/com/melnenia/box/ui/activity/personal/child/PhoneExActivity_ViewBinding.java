/*
 * Connects PhoneExActivity's afterTextChangedPhone to edits of secondEditText, and disconnects it
 * again. The constructor finds the view, which must exist, and adds a TextWatcher that forwards
 * only onTextChanged. unbind removes that watcher, clears the references and may run only once.
 */
package com.melnenia.box.ui.activity.personal.child;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melnenia.box.R;

public class PhoneExActivity_ViewBinding implements Unbinder {
  private PhoneExActivity target;

  private View sourceView;

  private TextWatcher textWatcher;

  public PhoneExActivity_ViewBinding(PhoneExActivity target, View source) {
    this.target = target;

    // A missing secondEditText makes binding fail at once, with an error that names the bound
    // method.
    sourceView = Utils.findRequiredView(source, R.id.secondEditText, "method 'afterTextChangedPhone'");
    textWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        // The CharSequence is cast to Editable, so the method runs during each change, not after
        // it.
        target.afterTextChangedPhone(Utils.castParam(p0, "onTextChanged", 0, "afterTextChangedPhone", 0, Editable.class));
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) sourceView).addTextChangedListener(textWatcher);
  }

  @Override
  public void unbind() {
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    ((TextView) sourceView).removeTextChangedListener(textWatcher);
    textWatcher = null;
    sourceView = null;
  }
}
