/*
 * Base binding for an SMS login screen that exposes two buttons, the phone and code inputs and a
 * hint text as public final fields. It also holds the SendsmsLoginViewModel for subclasses. The
 * hintText field is filled from the agentText argument. The constructor stores views resolved by
 * the subclass and passes the rest to ViewDataBinding.
 */
package com.melnenia.box.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.melnenia.box.viewmodel.personal.SendsmsLoginViewModel;

public abstract class SendsmsLoginBaseBinding extends ViewDataBinding  {

    public final Button sendCodeButton;
    public final Button loginButton;
    public final EditText phoneInput;
    public final EditText codeInput;
    public final TextView hintText;

    protected SendsmsLoginViewModel viewModel;

    protected SendsmsLoginBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button sendCodeButton
        , Button loginButton
        , EditText phoneInput
        , EditText codeInput
        , TextView agentText
        , TextView title
        , View root
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.sendCodeButton = sendCodeButton;
        this.loginButton = loginButton;
        this.phoneInput = phoneInput;
        this.codeInput = codeInput;
        this.hintText = agentText;
    }

}
