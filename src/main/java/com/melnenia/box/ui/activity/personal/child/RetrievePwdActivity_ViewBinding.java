package com.melnenia.box.ui.activity.personal.child;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melnenia.box.R;

public class RetrievePwdActivity_ViewBinding implements Unbinder {
  private RetrievePwdActivity target;

  private View sourceView;

  private TextWatcher textWatcher;

  private View againPwdView;

  private TextWatcher againPwdWatcher;

  public RetrievePwdActivity_ViewBinding(RetrievePwdActivity target, View source) {
    this.target = target;

    // One local view variable serves both listened views; each is saved to its own field before
    // the next lookup overwrites it.
    View view;
    view = Utils.findRequiredView(source, R.id.ed_phone, "field 'edPhone' and method 'afterTextChanged'");
    target.edPhone = Utils.castView(view, R.id.ed_phone, "field 'edPhone'", EditText.class);
    sourceView = view;
    textWatcher = new TextWatcher() {
      @Override
      public void afterTextChanged(Editable p0) {
        // The phone check runs after the text changes, so the Editable already holds the new
        // number.
        target.afterTextChanged(p0);
      }

      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }
    };
    ((TextView) view).addTextChangedListener(textWatcher);
    // A missing view here makes the constructor throw, with an error that names both the field and
    // the method.
    view = Utils.findRequiredView(source, R.id.ed_again_pwd, "field 'edAgainPwd' and method 'afterTextChangedNewPwd'");
    target.edAgainPwd = Utils.castView(view, R.id.ed_again_pwd, "field 'edAgainPwd'", EditText.class);
    againPwdView = view;
    againPwdWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        // Unlike the phone watcher, this one fires from onTextChanged and casts the CharSequence
        // to Editable.
        target.afterTextChangedNewPwd(Utils.castParam(p0, "onTextChanged", 0, "afterTextChangedNewPwd", 0, Editable.class));
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(againPwdWatcher);
    // Views with no listener are found and cast in one step; a missing one makes the constructor
    // throw.
    target.tvCode = Utils.findRequiredViewAsType(source, R.id.tv_code, "field 'tvCode'", TextView.class);
    target.edCode = Utils.findRequiredViewAsType(source, R.id.ed_code, "field 'edCode'", EditText.class);
    target.edNewPwd = Utils.findRequiredViewAsType(source, R.id.ed_new_pwd, "field 'edNewPwd'", EditText.class);
  }

  @Override
  public void unbind() {
    // The target is copied to a local first, so its fields can still be nulled after this.target
    // is cleared.
    RetrievePwdActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the activity's view fields keeps it from holding views after unbinding.
    target.edPhone = null;
    target.tvCode = null;
    target.edCode = null;
    target.edNewPwd = null;
    target.edAgainPwd = null;

    ((TextView) sourceView).removeTextChangedListener(textWatcher);
    textWatcher = null;
    sourceView = null;
    ((TextView) againPwdView).removeTextChangedListener(againPwdWatcher);
    againPwdWatcher = null;
    againPwdView = null;
  }
}
