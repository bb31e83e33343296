/*
 * Connects PhoneExValidateActivity's afterTextChangedCode to edits of editText, and removes that
 * link in unbind. The constructor requires the view to exist and adds a TextWatcher that forwards
 * only onTextChanged; the other two callbacks do nothing. unbind drops the watcher and references
 * and throws if it is called again.
 */
package com.melnenia.box.ui.activity.personal.child;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melnenia.box.R;

public class PhoneExValidateActivity_ViewBinding implements Unbinder {
  private PhoneExValidateActivity target;

  private View sourceView;

  private TextWatcher textWatcher;

  public PhoneExValidateActivity_ViewBinding(PhoneExValidateActivity target,
      View source) {
    this.target = target;

    // A missing editText makes binding fail at once, with an error that names the bound method.
    sourceView = Utils.findRequiredView(source, R.id.editText, "method 'afterTextChangedCode'");
    textWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        // The CharSequence is cast to Editable, so the method runs during each change, not after
        // it.
        target.afterTextChangedCode(Utils.castParam(p0, "onTextChanged", 0, "afterTextChangedCode", 0, Editable.class));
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
    // The check makes unbind single-use, because target is cleared right after it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    ((TextView) sourceView).removeTextChangedListener(textWatcher);
    textWatcher = null;
    sourceView = null;
  }
}
