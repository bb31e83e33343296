/*
 * Attaches SendsmsLoginActivity's afterTextChangedCode to edits of ed_code, and removes it in
 * unbind. The watcher forwards each onTextChanged call and casts the text to Editable; the other
 * two callbacks do nothing. unbind can run once, and a second call throws.
 */
package com.melnenia.box.ui.activity.personal.child;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melnenia.box.R;

public class SendsmsLoginActivity_ViewBinding implements Unbinder {
  private SendsmsLoginActivity target;

  private View sourceView;

  private TextWatcher textWatcher;

  public SendsmsLoginActivity_ViewBinding(SendsmsLoginActivity target,
      View source) {
    this.target = target;

    // A missing ed_code makes binding fail at once with an error that names the bound method.
    sourceView = Utils.findRequiredView(source, R.id.ed_code, "method 'afterTextChangedCode'");
    textWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        // Fires during every change, so the login button state follows each keystroke.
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
