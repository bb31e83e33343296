package com.melnenia.box.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.melnenia.box.viewmodel.personal.SendsmsLoginViewModel;

/**
 * Base for the SMS login layout.
 */
public abstract class SendsmsLoginBaseBinding extends ViewDataBinding  {

    public final Button loginButton;
    public final Button sendCodeButton;
    public final EditText phoneInput;
    public final EditText codeInput;
    public final TextView hintText;

    protected SendsmsLoginViewModel viewModel;

    /**
     * title and root are accepted but not stored, and agentText is exposed under the name
     * hintText.
     */
    protected SendsmsLoginBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button loginButton
        , Button sendCodeButton
        , EditText phoneInput
        , EditText codeInput
        , TextView agentText
        , TextView title
        , View root
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.loginButton = loginButton;
        this.sendCodeButton = sendCodeButton;
        this.phoneInput = phoneInput;
        this.codeInput = codeInput;
        this.hintText = agentText;
    }

}
